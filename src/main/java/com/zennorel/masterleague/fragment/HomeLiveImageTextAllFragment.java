/*
 * Shows a paged, pull-to-refresh list of image-text live broadcasts and opens a detail screen for
 * a tapped row. initView registers for EventBus, shows a skeleton placeholder over the list and
 * wires scroll-triggered paging; initData resets to page one and requests it. loadData calls the
 * broadcastList endpoint; its callback hides the skeleton, finishes the refresh or load-more
 * indicator, sets hasMoreData from the total page count, and either replaces the adapter data
 * (refresh) or appends to it (load more). Events from the parent fragment can switch
 * pull-to-refresh on or off.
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.util.List;

public class HomeLiveImageTextAllFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener {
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
    private Intent detailIntent;
    private HomeLiveVideoAllAdapter adapter;
    private SkeletonScreen loadingHelper;
    /**
     * Page to request next; it starts at 1 and is incremented after each successful response that
     * carries a body.
     */
    private int pageNum = 1;
    /**
     * Set on each response from totalPages > pageNum; while false, load-more requests only stop
     * the footer indicator.
     */
    private boolean hasMoreData = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = super.onCreateView(inflater, container, savedInstanceState);
        this.unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView so the subscriber is removed once its views are
        // unbound.
        EventBus.getDefault().unregister(this);
        if (this.unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
        }
    }

    /**
     * The parameter type is Object, so every posted event arrives here; only an EventBusMsg sent
     * from HomeLiveImageTextFragment to HomeLiveImageTextChildFragment toggles pull-to-refresh,
     * using its isRefresh flag.
     */
    @Subscribe
    public void onEventMainThread(Object obj) {
        if (obj instanceof EventBusMsg) {
            EventBusMsg msg = (EventBusMsg) obj;
            if (msg.from.equals("HomeLiveImageTextFragment") && msg.to.equals("HomeLiveImageTextChildFragment")) {
                this.ptrFramelayout.setEnabled(msg.isRefresh);
            }
        }
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        this.adapter = new HomeLiveVideoAllAdapter(getContext());
        // A grid with a span count of 1 lays rows out as a single column.
        this.wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Shows five shimmering placeholder rows from loading_live_video_item in place of the
        // adapter until loadingHelper.hide runs in a response callback.
        this.loadingHelper = Skeleton.bind(this.wrvList).adapter(this.adapter).shimmer(true).angle(10).color(R.color.loading_line_bg).frozen(true).duration(1200).count(5).load(R.layout.loading_live_video_item).show();
        this.wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is installed only when the scroll state first changes and
                // is set again on every later change.
                HomeLiveImageTextAllFragment.this.wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (HomeLiveImageTextAllFragment.this.hasMoreData) {
                            HomeLiveImageTextAllFragment.this.loadData(false);
                        } else {
                            // With no more pages, this just ends the load-more indicator without a
                            // request.
                            HomeLiveImageTextAllFragment.this.wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });
        this.adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row's DataBean is read from the clicked view's tag; a row without a tag opens
        // nothing.
        HomeLiveVideoAllBean.DataBean dataBean = (HomeLiveVideoAllBean.DataBean) view.getTag();
        if (dataBean != null) {
            this.detailIntent = new Intent(getContext(), ImageTextLiveDetailesActivity.class);
            this.detailIntent.putExtra("LiveID", dataBean.getId());
            startActivity(this.detailIntent);
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_live_home;
    }

    @Override
    protected void initData() {
        this.pageNum = 1;
        // Resets the list's finish and loading flags before a fresh first-page request.
        this.wrvList.setIsLoadFinish(false);
        this.wrvList.setIsLoadingDatah(true);
        loadData(true);
    }

    private void loadData(final boolean refresh) {
        // params is cleared on every call, so only these three query values are sent.
        this.params.clear();
        this.params.put("pageNum", Integer.toString(this.pageNum));
        this.params.put("pageSize", Integer.toString(this.pageSize));
        this.params.put("liveType", Integer.toString(1));
        ProtocolHelp.getInstance(getContext()).protocolHelp(this.params, "/broadcast/broadcastList", ProtocolManager.HttpMethod.GET, HomeLiveVideoAllBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void success(Object result) {
                // The skeleton is hidden only while the loading flag is set, so it is hidden at
                // most once, on the first response.
                if (HomeLiveImageTextAllFragment.this.loading) {
                    HomeLiveImageTextAllFragment.this.loadingHelper.hide();
                }
                HomeLiveImageTextAllFragment.this.loading = false;
                if (refresh) {
                    HomeLiveImageTextAllFragment.this.stateView.refreshComplete();
                } else {
                    HomeLiveImageTextAllFragment.this.wrvList.loadMoreComplete();
                }
                HomeLiveVideoAllBean bean = (HomeLiveVideoAllBean) result;
                if (bean != null) {
                    // Example: with totalPages 3, page 1 gives 3 > 1 so more data is true and
                    // pageNum becomes 2; page 2 gives the same; page 3 gives 3 > 3, false, and
                    // pageNum becomes 4.
                    HomeLiveImageTextAllFragment.this.totalPages = HomeLiveImageTextAllFragment.this.calculateTotalPages(bean.getTotal(), HomeLiveImageTextAllFragment.this.pageSize);
                    if (HomeLiveImageTextAllFragment.this.totalPages > HomeLiveImageTextAllFragment.this.pageNum) {
                        HomeLiveImageTextAllFragment.this.hasMoreData = true;
                    } else {
                        HomeLiveImageTextAllFragment.this.hasMoreData = false;
                    }
                    List<HomeLiveVideoAllBean.DataBean> list = bean.getData();
                    if (refresh) {
                        HomeLiveImageTextAllFragment.this.stateView.refreshComplete();
                        HomeLiveImageTextAllFragment.this.wrvList.setIsLoadingDatah(false);
                        // On an empty first page the empty view gets its message, the list is
                        // marked as having no more, and the adapter data is cleared; pageNum is
                        // not incremented, so the next refresh asks for page 1 again.
                        if (list == null || list.size() == 0) {
                            HomeLiveImageTextAllFragment.this.showEmpty();
                            HomeLiveImageTextAllFragment.this.emptyText.setText("暂无找到相关直播\n您可持续关注老师动态");
                            HomeLiveImageTextAllFragment.this.emptyText.setTextColor(HomeLiveImageTextAllFragment.this.getResources().getColor(R.color.home_text_gray));
                            HomeLiveImageTextAllFragment.this.wrvList.setNoMore(true);
                            HomeLiveImageTextAllFragment.this.adapter.replaceData(null);
                            return;
                        }
                        HomeLiveImageTextAllFragment.this.showContent();
                        HomeLiveImageTextAllFragment.this.adapter.setData(list);
                        HomeLiveImageTextAllFragment.this.pageNum++;
                        return;
                    }
                    // In load-more mode pageNum moves forward before the list is checked, so an
                    // empty page still advances it.
                    HomeLiveImageTextAllFragment.this.pageNum++;
                    if (list == null || list.size() == 0) {
                        HomeLiveImageTextAllFragment.this.wrvList.setNoMore(true);
                        return;
                    }
                    HomeLiveImageTextAllFragment.this.wrvList.loadMoreComplete();
                    // Appends the new page after the rows already shown, unlike the refresh path
                    // which replaces them.
                    HomeLiveImageTextAllFragment.this.adapter.addData(list);
                }
            }

            @Override
            public void fail(String msg, int code) {
                if (HomeLiveImageTextAllFragment.this.loading) {
                    HomeLiveImageTextAllFragment.this.loadingHelper.hide();
                }
                HomeLiveImageTextAllFragment.this.loading = false;
                if (refresh) {
                    HomeLiveImageTextAllFragment.this.stateView.refreshComplete();
                    HomeLiveImageTextAllFragment.this.wrvList.setIsLoadingDatah(false);
                } else {
                    HomeLiveImageTextAllFragment.this.wrvList.loadMoreComplete();
                }
                // The server or network message is shown to the user as a toast.
                ToastUtil.showInfoToast(msg);
            }
        });
    }
}
