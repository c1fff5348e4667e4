/*
 * Shows a paged list of article entries with status 0 from the by-user article endpoint and lets
 * the user delete a row through a bottom dialog. Paging works like this: loadInitialData resets to
 * page 1 and refreshes, and scrolling triggers load-more, which asks for further pages while
 * hasMore is true. Deleting follows the adapter's onEssayDelete callback, then showDeleteDialog,
 * then deleteEssay. deleteEssay calls the delete endpoint and, on success, reloads from page 1.
 * Every request reuses the inherited params map, so each one clears it before filling it.
 */
package com.zennorel.masterleague.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.DraftsBoxEssayAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.MySendAlresdySendEssayBean;
import com.zennorel.masterleague.bean.SensitiveWordsBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.LoadingDialog;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * Acts as the adapter's click listener and delete listener. Taps and long presses are ignored;
 * only delete requests lead to any action.
 */
public class DraftsBoxEssayFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener, DraftsBoxEssayAdapter.OnEssayDeleteListener {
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
    private DraftsBoxEssayAdapter adapter;
    private Intent intent;
    /**
     * Page to request next. loadInitialData resets it to 1, and it advances after each successful
     * response.
     */
    private int pageNum = 1;
    private SkeletonScreen loadingView;
    /**
     * Set from the latest response's page count. While false, load-more sends nothing.
     */
    private boolean hasMore = false;
    /**
     * Replaced on every showDeleteDialog call, so the click handlers dismiss the dialog that is
     * currently showing.
     */
    private AlertDialog deleteDialog;

    /**
     * Blocking progress dialog shown while a delete request runs. It is created in initView before
     * any delete can be triggered.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommended_essay_home;
    }

    /**
     * Requests one page using the shared params. isRefresh chooses whether the result replaces the
     * list or is appended to it.
     */
    private void loadData(final boolean isRefresh) {
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("status", Integer.toString(0));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/article/getArticleByUserId", ProtocolManager.HttpMethod.GET, MySendAlresdySendEssayBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String error, int code) {
                // Only the first response hides the skeleton. A failure leaves pageNum unchanged,
                // so load-more retries the same page.
                if (loadingShown) {
                    loadingView.hide();
                }
                loadingShown = false;
                if (isRefresh) {
                    stateView.refreshComplete();
                    wrvList.setIsLoadingDatah(false);
                } else {
                    wrvList.loadMoreComplete();
                }
                ToastUtil.showInfoToast(error);
            }

            @Override
            public void success(Object data) {
                if (loadingShown) {
                    loadingView.hide();
                }
                loadingShown = false;
                if (isRefresh) {
                    stateView.refreshComplete();
                } else {
                    wrvList.loadMoreComplete();
                }
                // A null bean only hides the skeleton and ends the refresh or footer; the list
                // stays as it was.
                MySendAlresdySendEssayBean bean = (MySendAlresdySendEssayBean) data;
                if (bean != null) {
                    MySendAlresdySendEssayBean.ArticleByuseridBean articleBean = bean.getArticleByuserid();
                    // The paging data sits in a nested object. When that object is missing, the
                    // list is emptied and the draft-specific empty message is shown.
                    if (articleBean != null) {
                        // Worked case: a page count of 2. The refresh of page 1 sets hasMore true
                        // and moves pageNum to 2. The load-more for page 2 computes 2 > 2 as false
                        // before pageNum becomes 3, so no third request is sent.
                        pageCount = calculatePageCount(articleBean.getTotal(), pageSize);
                        if (pageCount > pageNum) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                        List<MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean> beanList = articleBean.getList();
                        if (isRefresh) {
                            stateView.refreshComplete();
                            wrvList.setIsLoadingDatah(false);
                            // An empty first page shows the empty state, stops further loading and
                            // clears the adapter. A non-empty one replaces the list.
                            if (beanList == null || beanList.size() == 0) {
                                showEmptyState();
                                wrvList.setNoMoreData(true);
                                adapter.setItemList(null);
                            } else {
                                hideEmptyState();
                                adapter.replaceItems(beanList);
                                pageNum++;
                            }
                        } else {
                            // On load-more, pageNum advances even when the page comes back empty.
                            // An empty page ends paging.
                            pageNum++;
                            if (beanList == null || beanList.size() == 0) {
                                wrvList.setNoMoreData(true);
                            } else {
                                wrvList.loadMoreComplete();
                                adapter.addItems(beanList);
                            }
                        }


                    } else {
                        showEmptyState();
                        emptyText.setText("暂无草稿");
                        wrvList.setNoMoreData(true);
                        adapter.setItemList(null);
                    }

                }
            }
        });
    }

    /**
     * Sends the server delete for article aid. position is the adapter row to drop once the server
     * confirms. The loading dialog stays up until one of the two callbacks hides it.
     */
    public void deleteEssay(final int position, int aid) {
        loadingDialog.showLoading();
        params.clear();
        params.put("aid", Integer.toString(aid));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/article/deleteArticle", ProtocolManager.HttpMethod.GET, SensitiveWordsBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String error, int code) {
                loadingDialog.hideLoading();
                ToastUtil.showFailToast(error);
            }

            @Override
            public void success(Object data) {
                loadingDialog.hideLoading();
                SensitiveWordsBean bean = (SensitiveWordsBean) data;
                // Removing the row right away updates the screen before the reload below replaces
                // the whole list.
                adapter.removeItem(position);
                adapter.notifyDataSetChanged();
                ToastUtil.showSuccessToast("删除成功");
                // The server's page offsets have shifted, so paging restarts from page 1.
                loadInitialData();
            }
        });
    }

    /**
     * Builds a full-width dialog anchored to the bottom of the screen from a custom layout each
     * time it is called. position and aid are captured for the delete button's handler.
     */
    public void showDeleteDialog(final int position, final int aid) {
        deleteDialog = new AlertDialog.Builder(getContext(), R.style.Dialog_Transparent_Theme).create();
        // show() has to come first. AlertDialog installs its own content while it is being shown,
        // so a custom layout set earlier would be overwritten; findViewById below also needs the
        // custom layout to be in place.
        deleteDialog.show();
        Window window = deleteDialog.getWindow();
        window.setContentView(R.layout.layout_draft_delete_dialog);
        deleteDialog.setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width with wrapped height makes the dialog span the bottom edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // let the dialog take focus and receive input
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // The delete button closes the dialog and then starts the request for the captured row and
        // article. Cancel only closes it.
        deleteDialog.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
                deleteEssay(position, aid);
            }
        });
        deleteDialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });
    }

    @Override
    protected void loadInitialData() {
        // Also called after a successful delete. Resetting to page 1 and clearing the
        // load-finished flag restarts paging from the top.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadData(true);
    }

    @Override
    protected void initView() {

        // Created before the list is set up, because deleteEssay relies on it.
        loadingDialog = new LoadingDialog(getContext());

        // Passing this fragment to the adapter is what routes a row's delete action to
        // onEssayDelete.
        adapter = new DraftsBoxEssayAdapter(getContext(),this);
        GridLayoutManager layout = new GridLayoutManager(getContext(), 1);
        wrvList.setLayoutManager(layout);
        // placeholder rows shown until the first page arrives
        loadingView = Skeleton.bind(wrvList).adapter(adapter).shimmer(true).angle(10)
                .color(R.color.loading_line_bg).frozen(true).duration(1200).count(5).load(R.layout.loading_live_video_send_item).show();
        adapter.setItemClickListener(this);
        // The load-more listener is installed only from the first scroll-state change, so
        // load-more stays inactive until the user scrolls.
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        // When no pages remain, the footer is closed without a request.
                        if (hasMore) {
                            loadData(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });
    }

    /**
     * Taps do nothing. onItemLongClick returns false, so long presses are not consumed.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    public void onEssayDelete(int position,MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean bean ) {
        // Rows whose bean is null are ignored. Otherwise the bean's id identifies the article for
        // the server, and position picks the row to remove.
        if (bean != null) {
            showDeleteDialog(position, bean.getId());
        }
    }
}
