/*
 * Loads a paged list of broadcasts from /broadcast/broadcastList with liveType 0 and shows it with
 * pull-to-refresh, load-more and a shimmer placeholder. initView registers for EventBus, builds
 * the adapter and the skeleton, and installs the load-more hook on scrolling. onRefresh resets to
 * page 1 and calls loadData(true), and load-more calls loadData(false) only while hasMore holds.
 * Both paths share pageNum and hasMore, which the success callback updates from the response
 * total. Tapping an item opens the detail activity with its id, and onDestroyView undoes the
 * EventBus registration and the ButterKnife binding.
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

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.VideoPlayDetailesActivity;
import com.zennorel.masterleague.adapter.HomeLiveVideoAllAdapter;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.HomeLiveVideoAllBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * Implements ItemClickListener so the adapter can route taps and long presses here once initView
 * hands it this fragment.
 */
public class HomeLiveVideoAllFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener {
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
    /**
     * Next page to request: 1 after a refresh, and advanced by one after a page loads, so it
     * normally stays one ahead of the last page shown.
     */
    private int pageNum = 1;
    /**
     * Written only by the success callback; it starts false, so load-more does nothing until a
     * first page has arrived.
     */
    private boolean hasMore = false;
    private HomeLiveVideoAllAdapter adapter;
    private Intent intent;
    /**
     * Shimmer placeholder created in initView; whichever callback runs first hides it, guarded by
     * the inherited isLoadingShown flag.
     */
    private SkeletonScreen loadingHelper;


    // isRefresh: true reloads the first page, false appends the next page
    private void loadData(boolean isRefresh) {
        // params is inherited shared state, so it is cleared first to drop keys left from an
        // earlier request.
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("liveType", Integer.toString(0));
        // The response is parsed into HomeLiveVideoAllBean and passed to success, or a message and
        // code go to fail; isRefresh is captured so each callback ends the loading state of the
        // path that started it.
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/broadcast/broadcastList", ProtocolManager.HttpMethod.GET, HomeLiveVideoAllBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String message, int code) {
                if (isLoadingShown){
                    loadingHelper.hide();
                }
                isLoadingShown = false;
                // On failure pageNum is left unchanged, so the next refresh or load-more asks for
                // the same page again.
                if (isRefresh) {
                    baseView.hideLoading();
                    wrvList.setIsLoadingDatah(false);
                } else {
                    wrvList.finishLoadMore();
                }
                ToastUtil.show(message);
            }

            @Override
            public void success(Object response) {
                if (isLoadingShown){
                    loadingHelper.hide();
                }
                isLoadingShown = false;
                if (isRefresh) {
                    baseView.hideLoading();
                } else {
                    wrvList.finishLoadMore();
                }
                HomeLiveVideoAllBean mainPageBean = (HomeLiveVideoAllBean) response;
                // A null response leaves the list, pageNum and hasMore as they were, although the
                // loading indicators have already been stopped above.
                if (mainPageBean != null) {
                    // hasMore is judged against pageNum before it is advanced below; for example,
                    // if calculatePageCount gives 3 and page 1 was requested, hasMore becomes
                    // true, and after page 3 it becomes false.
                    pageCount = calculatePageCount(mainPageBean.getTotal(), pageSize);
                    if (pageCount > pageNum) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    List<HomeLiveVideoAllBean.DataBean> listsBeans = mainPageBean.getData();
                    if (isRefresh) {
                        baseView.hideLoading();
                        wrvList.setIsLoadingDatah(false);
                        // An empty first page shows the empty view with its message, marks no more
                        // data and clears the adapter; pageNum stays at 1.
                        if (listsBeans == null || listsBeans.size() == 0) {
                            showEmpty();
                            emptyText.setText("暂无找到相关直播\n您可持续关注老师动态");
                            emptyText.setTextColor(getResources().getColor(R.color.home_text_gray));
                            wrvList.setNoMoreData(true);
                            adapter.setItemList(null);
                        } else {
                            showContent();
                            // Replacing instead of adding drops pages loaded before the refresh.
                            adapter.replaceItems(listsBeans);
                            pageNum++;
                        }
                    } else {
                        // On load-more pageNum advances even when the page comes back empty, and
                        // an empty page marks the list as having no more data.
                        pageNum++;
                        if (listsBeans == null || listsBeans.size() == 0) {
                            wrvList.setNoMoreData(true);
                        } else {
                            wrvList.finishLoadMore();
                            adapter.addItems(listsBeans);
                        }
                    }
                }

            }
        });
    }








    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view, then binding fills the @BindView fields and keeps the
        // Unbinder that onDestroyView releases.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register(this) call in initView. Keep both so each created view gets the
        // matching call when destroyed.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Receives every posted object, but acts only on an EventBusMsg sent from
     * HomeLiveVideoFragment to HomeLiveVideoChildFragment, turning pull-to-refresh on or off from
     * its isRefresh flag.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(Object data) {
        if (data instanceof EventBusMsg) {
            EventBusMsg msg = (EventBusMsg) data;
            if (msg.from.equals("HomeLiveVideoFragment") && msg.to.equals("HomeLiveVideoChildFragment")) {
                ptrFramelayout.setEnabled(msg.isRefresh);
            }
        }
    }

    /**
     * Returning false leaves long presses unhandled.
     */
    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Relies on the adapter tagging each item view with its DataBean; a view without a tag is
        // ignored.
        HomeLiveVideoAllBean.DataBean dataBean = (HomeLiveVideoAllBean.DataBean) view.getTag();
        if (dataBean != null) {
            intent = new Intent(getContext(), VideoPlayDetailesActivity.class);
            intent.putExtra("LiveID", dataBean.getId());
            startActivity(intent);
        }
    }

    /**
     * Clearing the finished flag lets load-more work again after an earlier end of data, and the
     * loading flag is cleared again by the callbacks.
     */
    @Override
    protected void onRefresh() {
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadData(true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_live_home;
    }

    @Override
    protected void initView() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        adapter = new HomeLiveVideoAllAdapter(getContext());
        // One span makes the grid a single column.
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Shows five shimmer rows from the loading item layout over the list until the first
        // response; the real adapter is handed over so it appears when the skeleton is hidden.
        loadingHelper = Skeleton.bind(wrvList).adapter(adapter).shimmer(true).angle(10).color(R.color.loading_line_bg).frozen(true).duration(1200).count(5).load(R.layout.loading_live_video_item).show();
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is set again on every scroll state change, replacing the
                // last one, so it does not exist until the list has been scrolled once.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasMore) {
                            loadData(false);
                        } else {
                            wrvList.finishLoadMore();
                        }
                    }
                });
            }
        });
        adapter.setItemClickListener(this);
    }


}
