/*
 * Shows a paged list of question-and-answer items for the live session's host and lets the host
 * pick an unanswered question to answer. loadQuestions sends a GET to
 * /liveAskAnswer/getUserAskAnswer with the paging fields. On refresh the reply replaces the
 * adapter's items, and on load-more it is appended; pageNum advances after each page that arrives.
 * refreshData starts over from page 1, and initView must run first because it sets up the activity
 * reference, the adapter, the skeleton placeholder and the load-more hook. Taps on unanswered
 * items go to the OnAnswerListener passed to the constructor.
 */
package com.zennorel.masterleague.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.ImageTextLiveDetailesActivity;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.ImageTextLiveDetailesTabDynamicMyQuestionsAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.MyQuestionListBean;
import com.zennorel.masterleague.bean.QuestionAnswerItemBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/***
 * Func: 我的提问列表
 */
@SuppressLint("ValidFragment")
public class ImageTextLiveDetailesTabDynamicMyQuestionsFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener {
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    @BindView(R.id.ptr_framelayout)
    PtrClassicFrameLayout ptrFramelayout;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_btn)
    TextView emptyBtn;
    /**
     * Built in initView and filled only by the reply handlers in loadQuestions.
     */
    public ImageTextLiveDetailesTabDynamicMyQuestionsAdapter adapter;
    private SkeletonScreen loadingManager;
    private ImageTextLiveDetailesActivity activity;
    /**
     * Holds the 1-based page to request next; it is reset to 1 by refreshData and advanced only
     * after a reply that carries data.
     */
    private int pageNum = 1;
    /**
     * Gates load-more. It is false until the first reply shows that more pages exist than the one
     * just loaded.
     */
    private boolean hasMore = false;
    /**
     * Receives answer requests; the constructor argument is the only way to set it, which is why
     * the non-default-constructor lint check is suppressed.
     */
    private OnAnswerListener callback;

    public ImageTextLiveDetailesTabDynamicMyQuestionsFragment(OnAnswerListener callback) {
        this.callback = callback;
    }

    /**
     * isRefresh decides whether the reply replaces the list and closes the pull-to-refresh header,
     * or is appended and closes the load-more footer.
     */
    private void loadQuestions(final boolean isRefresh) {
        listParams.clear();
        listParams.put("pageNum", Integer.toString(pageNum));
        listParams.put("pageSize", Integer.toString(pageSize));
        // Sends type 2 when the viewer is the host and type 1 otherwise; the userId is always the
        // host's id read from the activity.
        listParams.put("type", Integer.toString(activity.isMasterOneself ? 2 : 1));
        listParams.put("userId", Integer.toString(activity.hostUserId));

        ProtocolHelp.getInstance(getContext()).protocolHelp(listParams, "/liveAskAnswer/getUserAskAnswer", ProtocolManager.HttpMethod.GET, MyQuestionListBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int errorCode) {
                // The skeleton is hidden only on the first reply; clearing isFirstLoad keeps later
                // replies from hiding it again.
                if (isFirstLoad) {
                    loadingManager.hide();
                }
                isFirstLoad = false;
                // On failure pageNum is not changed, so the next attempt asks for the same page
                // again.
                if (isRefresh) {
                    refreshLayout.refreshComplete();
                    wrvList.setIsLoadingDatah(false);
                } else {
                    wrvList.loadMoreComplete();
                }
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object object) {
                if (isFirstLoad) {
                    loadingManager.hide();
                }
                isFirstLoad = false;
                if (isRefresh) {
                    refreshLayout.refreshComplete();
                } else {
                    wrvList.loadMoreComplete();
                }

                MyQuestionListBean bean = (MyQuestionListBean) object;
                // A null body returns after the spinners are stopped, leaving the items, pageNum
                // and hasMore as they were.
                if (bean == null) return;

                totalPages = getPageCount(bean.getTotal(), pageSize);
                // For example, with totalPages 3, loading page 2 sets hasMore true and loading
                // page 3 sets it false.
                if (totalPages > pageNum) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
                List<QuestionAnswerItemBean> list = bean.getData();
                if (isRefresh) {
                    refreshLayout.refreshComplete();
                    wrvList.setIsLoadingDatah(false);
                    // An empty first page clears the adapter and keeps pageNum at 1; a non-empty
                    // one replaces the items and moves pageNum to 2.
                    if (list == null || list.size() == 0) {
                        adapter.setItemList(null);
                    } else {
                        showContent();
                        adapter.replaceItems(list);
                        pageNum++;
                    }
                } else {
                    // On load-more, pageNum advances even when the page is empty; an empty page
                    // also marks the list as having no more data.
                    pageNum++;
                    if (list == null || list.size() == 0) {
                        wrvList.setNoMoreData(true);
                    } else {
                        wrvList.loadMoreComplete();
                        adapter.addItems(list);
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(View v, int pos) {
        // The item comes from the row view's tag, not from pos; untagged rows are ignored.
        QuestionAnswerItemBean clibckItem = (QuestionAnswerItemBean) v.getTag();
        if (clibckItem != null) {
            // Only questions with an empty answer reach the callback, and only when the viewer is
            // the host; every other tap does nothing.
            if (TextUtils.isEmpty(clibckItem.getAnswer())) {
                if (activity.isMasterOneself) {
                    callback.onAnswerRequested(pos, clibckItem);
                }
            }
        }
    }

    @Override
    public boolean onItemLongClick(int pos) {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_play_detailes_tab_dynamic_qusetions;
    }

    @Override
    protected void refreshData() {
        // Starts again from page 1 and clears the load-finished flag, so that load-more can fire
        // again after the list was marked as complete.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadQuestions(true);
    }

    @OnClick(R.id.empty_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.empty_btn:
                break;
        }
    }

    @Override
    protected void initView() {
        // loadQuestions and onItemClick read isMasterOneself and hostUserId from this cast, so the
        // fragment must be hosted by ImageTextLiveDetailesActivity.
        activity = (ImageTextLiveDetailesActivity) getActivity();
        adapter = new ImageTextLiveDetailesTabDynamicMyQuestionsAdapter(getContext());
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));

        // Shows 10 shimmering placeholder rows in place of the adapter until the first reply hides
        // them.
        loadingManager = Skeleton.bind(wrvList)
                .adapter(adapter)
                .shimmer(true)
                .count(10)
                .color(R.color.loading_line_bg)
                .frozen(true)
                .duration(1200)
                .angle(5)
                .load(R.layout.loading_live_video_item)
                .show();

        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is set on every scroll state change. It asks for the next
                // page only while hasMore is true; otherwise it just closes the footer.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasMore) {
                            loadQuestions(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });
        adapter.setItemClickListener(this);
    }

    /**
     * Called with the tapped position and its unanswered item.
     */
    public interface OnAnswerListener {
        void onAnswerRequested(int position, QuestionAnswerItemBean bean);
    }
}
