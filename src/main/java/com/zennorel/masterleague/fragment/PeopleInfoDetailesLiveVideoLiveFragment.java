/*
 * Shows one user's live broadcasts as a paged list with pull-to-refresh and load-more, fetched
 * from /broadcast/broadcastList. onRefresh resets to page 1 and calls loadLiveList(true), while a
 * load-more listener calls loadLiveList(false) only when hasMore is set. Each response hides the
 * skeleton placeholder on the first reply, recomputes hasMore, then replaces or appends adapter
 * items and advances pageNum. EventBus is registered in initViews and unregistered in
 * onDestroyView; while registered, messages from "PeopleInfoDetailes" to "ChildFragment" turn
 * pull-to-refresh on or off. Tapping a row opens one of two detail screens, chosen by the row's
 * live type.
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
 * The lint check is suppressed because a constructor takes the user id, which is kept in a field
 * and the saved state rather than in the fragment arguments.
 */
@SuppressLint("ValidFragment")
public class PeopleInfoDetailesLiveVideoLiveFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener {
    private Intent intent;
    private PeopleInfolLiveVideoAdapter adapter;

    private SkeletonScreen loader;
    /**
     * Next page to request: it starts at 1, onRefresh resets it to 1, and success raises it after
     * each page, so once the refresh has loaded page 1 the next load-more asks for page 2.
     */
    private int pageNum = 1;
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
     * Gates load-more. It is compared with pageNum before that is raised: with totalPages 3, the
     * reply to page 2 sets it true and the reply to page 3 sets it false.
     */
    private boolean hasMore = false;
    /**
     * Sent as the userId query parameter. It stays 0 unless the constructor is given another
     * value or the saved state restores one.
     */
    private int userId = 0;

    /**
     * The system calls this no-argument constructor when it recreates the fragment, so userId is
     * then restored in onCreate.
     */
    public PeopleInfoDetailesLiveVideoLiveFragment() {
        super();
    }

    public PeopleInfoDetailesLiveVideoLiveFragment(int userId) {
        this.userId = userId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The key is read before super.onCreate and must match the one written in
            // onSaveInstanceState; if the key is absent, the current value is kept.
            userId = savedInstanceState.getInt("peopleInfoLiveVideoUserId", userId);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("peopleInfoLiveVideoUserId", userId);
    }

    /**
     * isRefresh selects which loading indicator is stopped and whether the reply replaces the list
     * or appends to it.
     */
    private void loadLiveList(boolean isRefresh) {
        // params is an inherited collection shared with other requests, so it is cleared first to
        // keep stale keys out of this query.
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("userId", Integer.toString(userId));
        params.put("liveType", Integer.toString(0));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/broadcast/broadcastList", ProtocolManager.HttpMethod.GET, HomeLiveVideoAllBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                // The skeleton is hidden on the first reply, whether that reply fails or succeeds;
                // after that isFirstLoad stays false.
                if (isFirstLoad) {
                    loader.hide();
                }
                isFirstLoad = false;
                if (isRefresh) {
                    refreshLayout.refreshComplete();
                    wrvList.setIsLoadingDatah(false);
                } else {
                    wrvList.loadMoreComplete();
                }
                ToastUtil.showMessage(msg);
            }

            @Override
            public void success(Object bean) {
                if (isFirstLoad) {
                    loader.hide();
                }
                isFirstLoad = false;
                if (isRefresh) {
                    refreshLayout.refreshComplete();
                } else {
                    wrvList.loadMoreComplete();
                }
                HomeLiveVideoAllBean homeLiveVideoAllBean = (HomeLiveVideoAllBean) bean;
                // A null bean leaves the list untouched; only the indicators stopped above change.
                if (homeLiveVideoAllBean != null) {
                    totalPages = calculatePageCount(homeLiveVideoAllBean.getTotal(), pageSize);
                    if (totalPages > pageNum) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }

                    List<HomeLiveVideoAllBean.DataBean> itemList = homeLiveVideoAllBean.getData();
                    if (isRefresh) {
                        refreshLayout.refreshComplete();
                        wrvList.setIsLoadingDatah(false);
                        // An empty first page shows the empty state and message, marks the list as
                        // having no more data, and clears the adapter.
                        if (itemList == null || itemList.size() == 0) {
                            showEmpty();
                            emptyText.setText("暂无找到相关直播\n您可持续关注老师动态");
                            emptyText.setTextColor(getResources().getColor(R.color.home_text_gray));
                            wrvList.setNoMoreData(true);
                            adapter.setItemList(null);
                        } else {
                            showContent();
                            adapter.replaceItems(itemList);
                            // pageNum advances only when the refresh returned rows, so an empty
                            // refresh leaves it at 1.
                            pageNum++;
                        }
                    } else {
                        // On load-more pageNum advances whether or not rows came back.
                        pageNum++;
                        if (itemList != null && itemList.size() != 0) {
                            wrvList.loadMoreComplete();
                            adapter.addItems(itemList);
                        } else {
                            wrvList.setNoMoreData(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Holds the ButterKnife binding made in onCreateView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the view the superclass inflated.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initViews.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every object posted to the default bus and acts only on an EventBusMsg with the
     * expected from and to values; msg.isRefresh decides whether pull-to-refresh is enabled.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(Object obj) {
        if (obj instanceof EventBusMsg) {
            EventBusMsg msg = (EventBusMsg) obj;
            if (msg.from.equals("PeopleInfoDetailes") && msg.to.equals("ChildFragment")) {
                if (msg.isRefresh) {
                    ptrFramelayout.setEnabled(true);
                } else {
                    ptrFramelayout.setEnabled(false);
                }
            }
        }
    }

    @Override
    public boolean onItemLongClick(int i) {
        return false;
    }

    @Override
    public void onItemClick(View viewHolder, int position) {
        // The row's data is read from the tag on the clicked view; if there is no tag, the click
        // is ignored.
        HomeLiveVideoAllBean.DataBean dataBean = (HomeLiveVideoAllBean.DataBean) viewHolder.getTag();
        if (dataBean != null) {
            // liveType 0 opens the video player screen; any other value opens the image-text
            // screen. Both receive the id under "LiveID".
            intent = new Intent(getContext(), (dataBean.getLiveType() == 0) ? VideoPlayDetailesActivity.class : ImageTextLiveDetailesActivity.class);
            intent.putExtra("LiveID", dataBean.getId());
            startActivity(intent);
        }
    }

    @Override
    protected void onRefresh() {
        pageNum = 1;
        // Clears the finished and loading flags on the list before page 1 is requested.
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadLiveList(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_live_home;
    }

    @Override
    protected void initViews() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        adapter = new PeopleInfolLiveVideoAdapter(getContext());
        // A grid with span count 1 lays the rows out as a single column.
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Shows five shimmering placeholder rows over the list until the first reply hides them.
        loader = Skeleton.bind(wrvList).adapter(adapter).shimmer(true).angle(10).color(R.color.loading_line_bg).frozen(true).duration(1200).count(5).load(R.layout.loading_live_video_item).show();
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is installed only inside this scroll callback, so it
                // exists once the list's scroll state has first changed and is replaced on each
                // later change.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasMore) {
                            loadLiveList(false);
                        } else {
                            // With no more pages, the load-more indicator is just stopped and no
                            // request is sent.
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });
        adapter.setItemClickListener(this);
    }
}
