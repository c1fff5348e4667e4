/*
 * Shows a paged list of image-text broadcasts fetched with fixed filters (liveType 1, liveStatus
 * 3) from "/broadcast/broadcastList". A pull-to-refresh from the base class calls onRefresh, which
 * resets to page 1 and replaces the list. Scrolling to the end calls loadList(false), which
 * appends the next page while hasNextPage is true. pageNum and hasNextPage are updated only in the
 * success callback. An EventBus message from the parent HomeLiveImageTextFragment switches
 * pull-to-refresh on or off. Tapping a row opens its detail screen.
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
import com.zennorel.masterleague.activity.ImageTextLiveDetailesActivity;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.HomeLiveVideoAllAdapter;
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

public class HomeLiveImageTextEndFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener {
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    @BindView(R.id.ptr_framelayout)
    PtrClassicFrameLayout ptrFramelayout;
    Unbinder unbinder;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_btn)
    TextView emptyBtn;
    private Intent detailIntent;
    /**
     * The page number the next request asks for: set to 1 by onRefresh, raised by one after a
     * successful refresh that returned rows and after every successful load-more.
     */
    private int pageNum = 1;
    /**
     * Decided by each successful response and read by onLoadMore; it stays false until the first
     * page arrives, so load-more does nothing before that.
     */
    private boolean hasNextPage = false;
    private SkeletonScreen loadingHelper;
    private HomeLiveVideoAllAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so the subscriber is detached before its views
        // are cleared by unbind.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_live_home;
    }


    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(Object obj) {
        // The subscriber takes Object, so every posted event arrives here and anything that is not
        // an EventBusMsg is ignored.
        if (!(obj instanceof EventBusMsg)) {
            return;
        }
        EventBusMsg eventBusMsg = (EventBusMsg) obj;
        // Acts only on the message HomeLiveImageTextFragment posts from onOffsetChanged; isRefresh
        // there is true only when its app bar offset is 0, so pull-to-refresh works only while the
        // header is fully shown.
        if (eventBusMsg.from.equals("HomeLiveImageTextFragment") && eventBusMsg.to.equals("HomeLiveImageTextChildFragment")) {
            ptrFramelayout.setEnabled(eventBusMsg.isRefresh);
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The clicked row's data is read from the view's tag rather than from the position; with
        // no tag nothing opens, and a tag of another type would fail the cast.
        HomeLiveVideoAllBean.DataBean bean = (HomeLiveVideoAllBean.DataBean) view.getTag();

        if (bean != null) {
            detailIntent = new Intent(getContext(), ImageTextLiveDetailesActivity.class);
            detailIntent.putExtra("LiveID", bean.getId());
            startActivity(detailIntent);
        }
    }

    @Override
    protected void initView() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        adapter = new HomeLiveVideoAllAdapter(getContext());
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Shows five shimmering placeholder rows over the list until a load callback calls hide();
        // both callbacks hide it only while the base class's isLoading flag is set, so it is
        // hidden once.
        loadingHelper = Skeleton.bind(wrvList).adapter(adapter).shimmer(true).angle(10).color(R.color.loading_line_bg)
                .frozen(true).duration(1200).count(5).load(R.layout.loading_live_video_item).show();
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is set again on each scroll-state change, so it only
                // exists after the first scroll.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        // Without a further page, the footer is just told loading finished and no
                        // request is made.
                        if (hasNextPage) {
                            loadList(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });
        adapter.setItemClickListener(this);


    }

    @Override
    protected void onRefresh() {
        // Page 1 must be requested again so that a refresh replaces the list instead of appending
        // to it.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadList(true);
    }

    private void loadList(boolean isRefresh) {
        // params is a shared map from the base class, so it is cleared first to keep keys from an
        // earlier request out of this one.
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("liveType", Integer.toString(1));
        params.put("liveStatus", Integer.toString(3));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/broadcast/broadcastList",
                ProtocolManager.HttpMethod.GET, HomeLiveVideoAllBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String errInfo, int code) {
                        if (isLoading) {
                            loadingHelper.hide();
                        }
                        isLoading = false;
                        // Only the footer that started the request is finished: the pull header
                        // for a refresh, the load-more footer otherwise.
                        if (isRefresh) {
                            baseView.refreshComplete();
                            wrvList.setIsLoadingDatah(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                        ToastUtil.showInfoToast(errInfo);
                    }

                    @Override
                    public void success(Object obj) {
                        if (isLoading) {
                            loadingHelper.hide();
                        }
                        isLoading = false;
                        if (isRefresh) {
                            baseView.refreshComplete();
                        } else {
                            wrvList.loadMoreComplete();
                        }
                        HomeLiveVideoAllBean bean = (HomeLiveVideoAllBean) obj;
                        if (bean != null) {
                            // Example: if computePageCount returns 3 while pageNum is 1,
                            // hasNextPage becomes true; when pageNum reaches 3, it becomes false.
                            totalPages = computePageCount(bean.getTotal(), pageSize);
                            if (totalPages > pageNum) {
                                hasNextPage = true;
                            } else {
                                hasNextPage = false;
                            }
                            List<HomeLiveVideoAllBean.DataBean> datas = bean.getData();
                            if (isRefresh) {
                                baseView.refreshComplete();
                                wrvList.setIsLoadingDatah(false);
                                if (datas != null && datas.size() != 0) {
                                    hideEmptyView();
                                    adapter.replaceItems(datas);
                                    // The page only advances when rows arrived, so an empty
                                    // refresh leaves pageNum at 1.
                                    pageNum = pageNum + 1;
                                } else {
                                    showEmptyView();
                                    emptyText.setText("暂无找到相关直播\n您可持续关注老师动态");
                                    emptyText.setTextColor(getResources().getColor(R.color.home_text_gray));
                                    // An empty first page shows the empty view and the no-more
                                    // footer and clears the adapter's rows.
                                    wrvList.showNoMore(true);
                                    adapter.setItemList(null);
                                }
                            } else {
                                // On load-more the page advances even when the response had no
                                // rows.
                                pageNum = pageNum + 1;
                                if (datas != null && datas.size() != 0) {
                                    wrvList.loadMoreComplete();
                                    adapter.addItems(datas);
                                } else {
                                    wrvList.showNoMore(true);
                                }
                            }
                        }
                    }
                });
    }
}
