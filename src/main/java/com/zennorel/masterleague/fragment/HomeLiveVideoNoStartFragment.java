/*
 * Shows a paged, pull-to-refresh list of live broadcasts from the broadcast list endpoint,
 * filtered by fixed liveType and liveStatus values, and opens a detail screen when a row is
 * tapped. initView must run before loadFirstPage, because loading uses the adapter and skeleton
 * loader that initView creates. loadLiveList(true) replaces the list with page one and
 * loadLiveList(false) appends the next page. Both advance pageNum on success and set hasMore from
 * the reported total. A skeleton placeholder covers the list until the first response or failure
 * arrives. An EventBus subscriber, registered in initView and removed in onDestroyView, lets
 * another screen turn pull-to-refresh on or off.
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
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.HomeLiveVideoAllAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.HomeLiveVideoAllBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * 直播首页--直播视频列表
 */
public class HomeLiveVideoNoStartFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener {

    /**
     * Holds the ButterKnife binding made in onCreateView, so onDestroyView can clear the bound
     * view fields.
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

    // 1 默认页码
    private int pageNum = 1;
    /**
     * Created in initView with this fragment as its item click listener; a refresh replaces its
     * items and a load-more appends to them.
     */
    private HomeLiveVideoAllAdapter adapter;
    private SkeletonScreen loader;
    /**
     * Set from each successful response and read by the load-more listener to decide between
     * requesting another page and just closing the loading footer.
     */
    private boolean hasMore = false;
    private Intent intent;

    /**
     * b is true for a refresh of page one and false for appending the next page; the request
     * carries the current pageNum and pageSize in the shared params map, which is cleared first.
     */
    private void loadLiveList(final boolean b) {
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("liveType", Integer.toString(0));
        params.put("liveStatus", Integer.toString(0));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/broadcast/broadcastList", ProtocolManager.HttpMethod.GET, HomeLiveVideoAllBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void success(Object object) {
                // The skeleton is hidden only on the first response; isFirstLoad is cleared on
                // success and on failure, so later loads skip this step.
                if (isFirstLoad) {
                    loader.hide();
                }
                isFirstLoad = false;
                if (b) {
                    refreshLayout.refreshComplete();
                } else {
                    wrvList.loadMoreComplete();
                }
                HomeLiveVideoAllBean homeLiveVideoChildBeans = (HomeLiveVideoAllBean) object;
                if (homeLiveVideoChildBeans != null) {
                    // Example: if getTotalPage returns 3 while pageNum is 1, hasMore becomes true;
                    // when the response for page 3 arrives it becomes false and the scroll
                    // listener stops requesting.
                    totalPage = getTotalPage(homeLiveVideoChildBeans.getTotal(), pageSize);
                    if (totalPage > pageNum) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    List<HomeLiveVideoAllBean.DataBean> data = homeLiveVideoChildBeans.getData();
                    if (b) {
                        refreshLayout.refreshComplete();
                        wrvList.setIsLoadingDatah(false);
                        // An empty first page shows the empty view with a fixed message, marks no
                        // more data and clears the adapter; pageNum stays at 1.
                        if (data == null || data.size() == 0) {
                            showEmptyView();
                            emptyText.setText("暂无找到未开始的直播\n您可持续关注老师动态");
                            emptyText.setTextColor(getResources().getColor(R.color.home_text_gray));
                            wrvList.setNoMoreData(true);
                            adapter.setItemList(null);
                        } else {
                            showContentView();
                            adapter.replaceItems(data);
                            // pageNum now names the page the next load-more will request.
                            pageNum++;
                        }
                    } else {
                        // When appending, pageNum moves on before the data is checked, so an empty
                        // page still advances the counter.
                        pageNum++;
                        if (data == null || data.size() == 0) {
                            wrvList.setNoMoreData(true);
                        } else {
                            wrvList.loadMoreComplete();
                            adapter.addItems(data);
                        }
                    }
                }
            }

            @Override
            public void fail(String toastMsg, int status) {
                // A failure leaves pageNum and the list unchanged, so the next attempt asks for
                // the same page; the server message is shown as a toast.
                if (isFirstLoad) {
                    loader.hide();
                }
                isFirstLoad = false;
                if (b) {
                    refreshLayout.refreshComplete();
                    wrvList.setIsLoadingDatah(false);
                } else {
                    wrvList.loadMoreComplete();
                }
                ToastUtil.showInfoToast(toastMsg);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding the view returned by the base class fills the @BindView fields before initView
        // and the load callbacks use them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initView; the handler touches ptrFramelayout, so it is
        // removed here before the bindings are cleared.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(Object o) {
        if (o instanceof EventBusMsg) {
            EventBusMsg eventMsg = (EventBusMsg) o;
            if (eventMsg.from.equals("HomeLiveVideoFragment") && eventMsg.to.equals("HomeLiveVideoChildFragment")) {
                ptrFramelayout.setEnabled(eventMsg.isRefresh);
            }
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row's data comes from the clicked view's tag rather than the position; with no tag
        // the click does nothing.
        HomeLiveVideoAllBean.DataBean tag = (HomeLiveVideoAllBean.DataBean) view.getTag();
        if (tag != null) {
            intent = new Intent(getContext(), VideoPlayDetailesActivity.class);
            // The broadcast id travels under the extra key LiveID.
            intent.putExtra("LiveID", tag.getId());
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_live_home;
    }

    @Override
    protected void loadFirstPage() {
        // Resets paging to page one and sets the list's finish and loading flags before the
        // refresh request; either callback clears the loading flag again.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadLiveList(true);
    }

    @Override
    protected void initView() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        adapter = new HomeLiveVideoAllAdapter(getContext());
        // A one-column grid lays the rows out as a vertical list.
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Shows five shimmering placeholder rows over the list until the first load callback hides
        // them.
        loader = Skeleton.bind(wrvList).adapter(adapter).shimmer(true).angle(10).color(R.color.loading_line_bg).frozen(true).duration(1200).count(5).load(R.layout.loading_live_video_item).show();
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is set again on each scroll state change; it requests the
                // next page only while hasMore is true, and otherwise just closes the footer.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasMore) {
                            loadLiveList(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });
        adapter.setItemClickListener(this);
    }
}
