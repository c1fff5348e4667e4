/*
 * Shows a paged list of broadcast entries fetched from the broadcast-by-anchor endpoint with
 * status 0. initView creates the adapter and a skeleton placeholder and arranges the load-more
 * hook. loadInitialData resets to page 1 and fetches with isRefresh true, and each later load-more
 * fetches the next page with isRefresh false. The callbacks share pageNum and hasMore: pageNum
 * holds the page to request next, and hasMore decides whether load-more sends a request at all.
 */
package com.zennorel.masterleague.fragment;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.AuditingLiveAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.HomeLiveVideoAllBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

public class AuditingLiveFragment extends RecyclerFragment {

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

    private AuditingLiveAdapter adapter;
    private Intent intent;
    /**
     * Page to request next. It starts at 1, loadInitialData resets it, and a successful response
     * moves it forward.
     */
    private int pageNum = 1;
    private SkeletonScreen loadingView;
    /**
     * Recomputed from the page count in each successful response. While it is false, load-more
     * only closes the footer and sends no request.
     */
    private boolean hasMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_live_home;
    }

    /**
     * Clears the shared params map first so values from other requests don't carry over, then
     * requests one page. isRefresh chooses whether the result replaces the list or is appended to
     * it.
     */
    private void loadData(final boolean isRefresh) {
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("status", Integer.toString(0));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/broadcast/broadcastListByAnchor", ProtocolManager.HttpMethod.GET, HomeLiveVideoAllBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String error, int code) {
                // The skeleton is hidden only on the first response. Clearing loadingShown makes
                // later responses skip the hide call.
                if (loadingShown) {
                    loadingView.hide();
                }
                loadingShown = false;
                // A failure leaves pageNum unchanged, so the next load-more asks for the same page
                // again.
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
                HomeLiveVideoAllBean bean = (HomeLiveVideoAllBean) data;
                if (bean != null) {
                    // This compares against pageNum before it is advanced below. For example, a
                    // page count of 3 while loading page 1 sets hasMore true; when page 3 loads, 3
                    // > 3 is false and paging stops.
                    pageCount = calculatePageCount(bean.getTotal(), pageSize);
                    if (pageCount > pageNum) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    List<HomeLiveVideoAllBean.DataBean> beanList = bean.getData();
                    if (isRefresh) {
                        stateView.refreshComplete();
                        wrvList.setIsLoadingDatah(false);
                        // A refresh with no items shows the empty state, blocks further loading
                        // and clears the adapter. Otherwise the items replace the list and pageNum
                        // moves from 1 to 2.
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
                        // On load-more, pageNum advances whatever the result. An empty page marks
                        // the end of the list, and a non-empty one is appended.
                        pageNum++;
                        if (beanList == null || beanList.size() == 0) {
                            wrvList.setNoMoreData(true);
                        } else {
                            wrvList.loadMoreComplete();
                            adapter.addItems(beanList);
                        }
                    }

                } else {
                    // A null response is treated like an empty list and gets its own empty-state
                    // message.
                    showEmptyState();
                    emptyText.setText("暂无审核中的直播~");
                    wrvList.setNoMoreData(true);
                    adapter.setItemList(null);
                }
            }
        });
    }


    @Override
    protected void loadInitialData() {
        // Going back to page 1 and clearing the load-finished flag lets a refresh restart paging
        // even after the end of the list was reached.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadData(true);
    }

    @Override
    protected void initView() {
        adapter = new AuditingLiveAdapter(getContext());
        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager layout = new GridLayoutManager(getContext(), 1);
        wrvList.setLayoutManager(layout);
        // placeholder rows shown until the first page arrives
        loadingView = Skeleton.bind(wrvList).adapter(adapter).shimmer(true).angle(10)
                .color(R.color.loading_line_bg).frozen(true).duration(1200).count(5).load(R.layout.loading_live_video_send_item).show();

        // The load-more listener is installed only when the scroll state first changes, so it is
        // inactive until the user scrolls. Each later state change replaces it with an identical
        // listener.
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        // When hasMore is false, the footer is closed without a request.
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

}
