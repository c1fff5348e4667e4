/*
 * Shows articles from followed users as a single-column paged list with pull-to-refresh, a
 * skeleton placeholder, and an empty view whose button posts an EventBus message to
 * HomeEssayFragment. Requests go out only for a logged-in user. The first page is fetched when the
 * fragment becomes visible while its view exists and nothing has loaded yet. loadFocusOnList
 * replaces rows on a refresh or appends them on a load-more, sets pageNum and hasMoreData, and
 * ignores responses that arrive after the views are unbound. A tapped row opens the article detail
 * screen and its position is remembered, so a comment count sent back over EventBus can be written
 * into that row.
 */
package com.zennorel.masterleague.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.EssayDetailesActivity;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.HomeEssayFocusOnAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.HomeEssayFocusOnBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页—文章—关注
 */
public class HomeEssayFocusOnFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener {
    /**
     * Set by ButterKnife in onCreateView; unbinding in onDestroyView nulls wrvList, which the
     * response callbacks check so they can ignore late answers.
     */
    Unbinder unbinder;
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
    private SkeletonScreen loader;
    /**
     * Holds the list from the latest successful response and is read only inside that callback.
     */
    private List<HomeEssayFocusOnBean.DataBean.ListBean> dataList;
    private HomeEssayFocusOnAdapter adapter;
    private Intent intent;
    private int pageNum = 1;
    private boolean hasMoreData = false;
    /**
     * Becomes true on the first successful response and is never reset; failures and logged-out
     * refreshes leave it false, so the next visibility change tries again.
     */
    private boolean loaded = false;
    /**
     * Adapter position of the last tapped row, 0 until a row is tapped; the comment-count event
     * updates the row at this position.
     */
    private int clickedPosition = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_focus_on_essay_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void refreshData() {
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        // When logged out no request is sent: the list stays flagged as loading, nothing hides the
        // skeleton, and pageNum is already back at 1 for a later call.
        if (MyApplication.getInstance().isLoggedIn()) {
            loadFocusOnList(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager sets the hint before the view exists; the view's creation loads the first page then.
        if (getUserVisibleHint() && !loaded && wrvList != null) {
            refreshData();
        }
    }

    @Override
    protected void initViews() {
        // Each register(this) here is matched by unregister(this) in onDestroyView.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        adapter = new HomeEssayFocusOnAdapter(getContext());
        // A GridLayoutManager with one span lays the rows out as a plain vertical list.
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        loader = Skeleton.bind(wrvList)
                .adapter(adapter)
                .shimmer(true)
                .angle(10)
                .color(R.color.loading_line_bg)
                .frozen(true)
                .duration(1200)
                .count(5)
                .load(R.layout.loading_home_essay_item)
                .show();

        adapter.setItemClickListener(this);

        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // As in the other list, the load-more listener is installed from the scroll
                // callback, so it exists only after the first scroll-state change.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        // Example with 3 pages: after the refresh pageNum is 2 and hasMoreData is
                        // true, so page 2 is fetched; once page 3 is answered, 3 > 3 is false and
                        // gestures only finish the footer.
                        if (hasMoreData) {
                            loadFocusOnList(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });

        // The button only posts a message from this fragment addressed to HomeEssayFragment; what
        // follows depends on that message's subscribers.
        emptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusMsg msg = new EventBusMsg();
                msg.from = "HomeEssayFocusOnFragment";
                msg.to = "HomeEssayFragment";
                org.greenrobot.eventbus.EventBus.getDefault().post(msg);
            }
        });
    }

    /**
     * 获取关注列表
     */
    private void loadFocusOnList(final boolean refresh) {
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/article/getFollowArticle", ProtocolManager.HttpMethod.GET, HomeEssayFocusOnBean.class,
                new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String msg, int errorNo) {
                        // wrvList is null once onDestroyView has unbound the views, so a response
                        // arriving afterwards returns before touching any view.
                        if (wrvList == null) {
                            return;
                        }
                        if (isLoading) loader.hide();
                        isLoading = false;
                        // A failed refresh keeps the rows already shown; a failed load-more leaves
                        // pageNum unchanged, so the next gesture repeats the same page.
                        if (refresh) {
                            baseView.initView();
                            wrvList.setIsLoadingDatah(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                        ToastUtil.showFailToast(msg);
                    }

                    @Override
                    public void success(Object data) {
                        if (wrvList == null) {
                            return;
                        }
                        if (isLoading) loader.hide();
                        isLoading = false;
                        if (refresh) {
                            baseView.initView();
                        } else {
                            wrvList.loadMoreComplete();
                        }
                        // Set before the body is checked, so even an empty or null response counts
                        // as loaded and visibility changes stop triggering a refresh.
                        loaded = true;

                        HomeEssayFocusOnBean bean = (HomeEssayFocusOnBean) data;
                        if (bean != null) {
                            HomeEssayFocusOnBean.DataBean data_ = bean.getData();
                            if (data_ != null) {
                                // Compared with the page just requested, before pageNum advances:
                                // if calcTotalPages gives 3 and page 1 was asked for, 3 > 1 leaves
                                // more to load.
                                totalPages = calcTotalPages(data_.getTotal(), pageSize);
                                hasMoreData = totalPages > pageNum;
                                dataList = data_.getList();
                                if (refresh) {
                                    baseView.initView();
                                    wrvList.setIsLoadingDatah(false);
                                    // An empty first page shows the empty view with the follow
                                    // prompt, makes the button visible with its follow label,
                                    // clears the adapter and leaves pageNum at 1.
                                    if (dataList == null || dataList.size() == 0) {
                                        showEmpty();
                                        emptyText.setText("良好的关注习惯是成功的开始哦~");
                                        wrvList.setNoMoreData(true);
                                        adapter.setItemList(null);
                                        emptyBtn.setVisibility(View.VISIBLE);
                                        emptyBtn.setText("去关注");
                                    } else {
                                        showContent();
                                        adapter.replaceItems(dataList);
                                        pageNum++;
                                    }
                                } else {
                                    // pageNum advances even for an empty page; an empty load-more
                                    // page marks the list as having no more data.
                                    pageNum++;
                                    if (dataList != null && dataList.size() != 0) {
                                        wrvList.loadMoreComplete();
                                        adapter.addItems(dataList);
                                    } else {
                                        wrvList.setNoMoreData(true);
                                    }
                                }
                            } else {
                                // A missing data object on a refresh is handled like an empty
                                // first page; on a load-more the rows already shown are kept.
                                if (refresh) {
                                    showEmpty();
                                    emptyText.setText("良好的关注习惯是成功的开始哦~");
                                    wrvList.setNoMoreData(true);
                                    adapter.setItemList(null);
                                    emptyBtn.setVisibility(View.VISIBLE);
                                    emptyBtn.setText("去关注");
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(Object msg) {
        if (msg instanceof EventBusMsg) {
            EventBusMsg msg_ = (EventBusMsg) msg;
            // Only a message from EssayDetailesActivity addressed to this fragment is handled; it
            // carries the comment count for the article opened from here.
            if (msg_.from.equals("EssayDetailesActivity") && msg_.to.equals("HomeEssayFocusOnFragment")) {
                ArrayList<HomeEssayFocusOnBean.DataBean.ListBean> copyList = adapter.copyItems();
                // With no rows there is nothing to update, so the message is ignored.
                if (copyList == null || copyList.size() == 0) {
                    return;
                }

                // The position recorded at tap time picks the row that receives commentsNum, and
                // then the whole list is redrawn.
                HomeEssayFocusOnBean.DataBean.ListBean bean = copyList.get(clickedPosition);
                if (bean != null) {
                    bean.setCommentCounts(msg_.commentsNum);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tag holds the row's bean and a view without one does nothing; the position is stored
        // in clickedPosition before the detail screen opens.
        HomeEssayFocusOnBean.DataBean.ListBean itemEntity = (HomeEssayFocusOnBean.DataBean.ListBean) view.getTag();
        if (itemEntity != null) {
            clickedPosition = position;
            intent = new Intent(getContext(), EssayDetailesActivity.class);
            // The detail screen gets the article id as "aid", the author's id as "userid", and
            // under "FROM" the same name the event handler above expects in msg.to.
            intent.putExtra("aid", itemEntity.getId());
            intent.putExtra("userid", itemEntity.getUserid());
            intent.putExtra("FROM", "HomeEssayFocusOnFragment");
            startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
