/*
 * Lists one user's image-text live broadcasts in pages, fetched from /broadcast/broadcastList with
 * liveType 1, and opens a detail screen for the tapped entry. initView registers on the EventBus,
 * builds the adapter and a skeleton placeholder, and installs load-more handling. refreshData
 * resets paging and calls requestList, whose callback hides the placeholder and then replaces or
 * appends rows or shows the empty view. pageNum and hasMore carry the paging state between calls,
 * and EventBus messages toggle pull-to-refresh.
 */
package com.zennorel.masterleague.fragment;

import android.annotation.SuppressLint;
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
import com.zennorel.masterleague.activity.VideoPlayDetailesActivity;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.PeopleInfolLiveVideoAdapter;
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
 * 人员详情 图文
 */
@SuppressLint("ValidFragment")
public class PeopleInfoDetailesLiveImageTextLiveFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener {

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
    private PeopleInfolLiveVideoAdapter adapter;
    /**
     * Next page to request, 1-based; reset to 1 by refreshData and advanced only by successful
     * responses.
     */
    private int pageNum = 1;
    /**
     * Whether a page after the current one exists; computed before pageNum advances and checked by
     * onLoadMore.
     */
    private boolean hasMore = false;
    private SkeletonScreen loadingHelper;
    private Intent tabIntent;
    /**
     * Sent as the userId query parameter.
     */
    private int userId = 0;

    public PeopleInfoDetailesLiveImageTextLiveFragment() {
        super();
    }

    public PeopleInfoDetailesLiveImageTextLiveFragment(int uid) {
        userId = uid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The system rebuilds the fragment with the no-argument constructor, so the id saved in
        // onSaveInstanceState is restored here.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getInt("peopleInfoLiveImageTextUserId", userId);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("peopleInfoLiveImageTextUserId", userId);
    }

    private void requestList(final boolean isRefresh) {
        // params is shared between requests, so it is emptied first to drop values from any
        // earlier call.
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("userId", Integer.toString(userId));
        params.put("liveType", Integer.toString(1));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/broadcast/broadcastList", ProtocolManager.HttpMethod.GET, HomeLiveVideoAllBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                // The skeleton is hidden only while the isLoading flag is set, and the flag is
                // then cleared so later callbacks skip it.
                if (isLoading) {
                    loadingHelper.hide();
                }
                isLoading = false;
                // A refresh ends the loading indicator and the list's loading state; a load-more
                // only calls completeLoad.
                if (isRefresh) {
                    baseView.hideLoading();
                    wrvList.setIsLoadingDatah(false);
                } else {
                    wrvList.completeLoad();
                }
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object resultBean) {
                if (isLoading) {
                    loadingHelper.hide();
                }
                isLoading = false;
                if (isRefresh) {
                    baseView.hideLoading();
                } else {
                    wrvList.completeLoad();
                }
                HomeLiveVideoAllBean bean = (HomeLiveVideoAllBean) resultBean;

                // A null result leaves the list and pageNum unchanged once the indicators are
                // hidden.
                if (bean != null) {
                    pageCount = computePageCount(bean.getTotal(), pageSize);

                    // Example with pageCount 3: the refresh at pageNum 1 sets hasMore true and
                    // moves to 2. Page 2 keeps it true and moves to 3. Page 3 sets it false, so
                    // onLoadMore stops requesting.
                    hasMore = pageCount > pageNum;

                    List<HomeLiveVideoAllBean.DataBean> datas = bean.getData();
                    if (isRefresh) {
                        baseView.hideLoading();
                        wrvList.setIsLoadingDatah(false);
                        // An empty first page shows the empty view with its message, marks the
                        // list finished, clears the adapter, and leaves pageNum at 1.
                        if (datas == null || datas.size() == 0) {
                            showEmptyView();
                            emptyText.setText("暂无找到相关直播\n您可持续关注老师动态");
                            emptyText.setTextColor(getResources().getColor(R.color.home_text_gray));
                            wrvList.setFinished(true);
                            adapter.setItemList(null);
                        } else {
                            hideEmptyView();
                            adapter.replaceItems(datas);
                            pageNum++;
                        }
                    } else {
                        // Advanced before the emptiness check, so an empty load-more page still
                        // moves pageNum on.
                        pageNum++;
                        if (datas == null || datas.size() == 0) {
                            wrvList.setFinished(true);
                        } else {
                            wrvList.completeLoad();
                            adapter.addItems(datas);
                        }
                    }

                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_live_home;
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(Object event) {
        if (event instanceof EventBusMsg) {
            EventBusMsg bean = (EventBusMsg) event;
            // Only messages from the people-info screen to its child fragments count; isRefresh
            // true enables pull-to-refresh, false disables it.
            if (bean.from.equals("PeopleInfoDetailes") && bean.to.equals("ChildFragment")) {

                if (bean.isRefresh) {
                    ptrFramelayout.setEnabled(true);
                } else {
                    ptrFramelayout.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter is expected to store the row's DataBean as the clicked view's tag; a view
        // without one is ignored.
        HomeLiveVideoAllBean.DataBean tag = (HomeLiveVideoAllBean.DataBean) view.getTag();
        if (tag != null) {
            // Live type 0 opens the video player screen and any other value opens the image-text
            // screen; both receive the item id under LiveID.
            tabIntent = new Intent(getContext(), tag.getLiveType() == 0 ? VideoPlayDetailesActivity.class : ImageTextLiveDetailesActivity.class);
            tabIntent.putExtra("LiveID", tag.getId());//直播的id
            startActivity(tabIntent);
        }
    }

    @Override
    protected void refreshData() {
        // Paging restarts at page 1, and the list is marked not finished and loading before the
        // refresh request goes out.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        requestList(true);
    }

    @Override
    protected void initView() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        adapter = new PeopleInfolLiveVideoAdapter(getContext());
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));

        // placeholder items shown while the list is loading
        loadingHelper = Skeleton.bind(wrvList).adapter(adapter).shimmer(true).angle(10).color(R.color.loading_line_bg).frozen(true).duration(1200).count(5).load(R.layout.loading_live_video_item).show();

        // The load-more listener is set inside the scroll callback, so it is first installed at
        // the first scroll-state change and replaced on each later one. onLoadMore asks for the
        // next page only while hasMore is true; otherwise it just completes the load.
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasMore) {
                            requestList(false);
                        } else {
                            wrvList.completeLoad();
                        }
                    }
                });
            }
        });

        adapter.setItemClickListener(this);

    }
}
