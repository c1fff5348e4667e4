/*
 * Shows a paged, pull-to-refresh list of broadcasts fetched from /broadcast/broadcastList with
 * liveType 1 and liveStatus 1, and opens ImageTextLiveDetailesActivity for a tapped row.
 * reloadFirstPage starts over at page 1 and replaces the rows, while the list's load-more callback
 * appends later pages. Both paths share pageNum, hasMoreData and the inherited params map,
 * isLoading flag and state view, so each response sets the paging state for the next request. A
 * skeleton placeholder covers the list until the first response, and an EventBus message can
 * switch pull-to-refresh on or off.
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

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/*图文正在直播*/
public class HomeLiveImageTextLiveingFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener {

    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    Unbinder unbinder;
    @BindView(R.id.ptr_framelayout)
    PtrClassicFrameLayout ptrFramelayout;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_btn)
    TextView emptyBtn;
    private SkeletonScreen loadingHelper;
    private HomeLiveVideoAllAdapter adapter;
    private Intent detailIntent;
    /**
     * Page to request next, kept one past the last page received; reloadFirstPage puts it back to
     * 1.
     */
    private int pageNum = 1;
    /**
     * Read by onLoadMore to decide whether to request; each successful response recomputes it from
     * the server total.
     */
    private boolean hasMoreData = false;

    /**
     * Sends one GET for pageNum; isFirst chooses between replacing the rows after a refresh and
     * appending them after a load-more, and which loading indicator is cleared.
     */
    private void loadBroadcastList(boolean isFirst) {
        // The map is reused by every request, so old keys are removed before it is filled.
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("liveType", Integer.toString(1));//图文直播
        params.put("liveStatus", Integer.toString(1));//直播中
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/broadcast/broadcastList", ProtocolManager.HttpMethod.GET, HomeLiveVideoAllBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void success(Object tag) {
                // Hides the skeleton only while isLoading is still set; clearing the flag next
                // means later responses leave it alone.
                if (isLoading) {
                    loadingHelper.hide();
                }
                isLoading = false;
                if (isFirst) {
                    stateView.showContent();
                } else {
                    wrvList.loadMoreComplete();
                }

                HomeLiveVideoAllBean result = (HomeLiveVideoAllBean) tag;
                if (result != null) {
                    // Compared before pageNum is incremented. Example: if calcPageCount gives 3,
                    // pages 1 and 2 set hasMoreData true, page 3 sets it false because 3 > 3
                    // fails, and pageNum ends at 4.
                    pageCount = calcPageCount(result.getTotal(), pageSize);
                    if (pageCount > pageNum) {
                        hasMoreData = true;
                    } else {
                        hasMoreData = false;
                    }

                    List<HomeLiveVideoAllBean.DataBean> list = result.getData();

                    if (isFirst) {
                        stateView.showContent();
                        wrvList.setIsLoadingDatah(false);
                        //只有数据不为空的时候才具备翻页功能
                        if (list != null && list.size() != 0) {
                            hideEmptyState();
                            // Replacing rather than appending drops rows from earlier pages on
                            // each refresh.
                            adapter.replaceItems(list);
                            // Only a non-empty first page advances pageNum; an empty one leaves it
                            // at 1.
                            pageNum++;
                        } else {
                            showEmptyState();
                            emptyText.setText("暂无找到相关直播\n您可持续关注老师动态");
                            emptyText.setTextColor(getResources().getColor(R.color.home_text_gray));
                            // An empty first page ends loading more and clears the adapter, so no
                            // old rows remain under the empty state.
                            wrvList.loadMoreEnd(true);
                            adapter.setItemList(null);
                        }
                    } else {
                        // Advances even when this page comes back empty.
                        pageNum++;
                        if (list != null && list.size() != 0) {
                            wrvList.loadMoreComplete();
                            adapter.addItems(list);
                        } else {
                            wrvList.loadMoreEnd(true);
                        }
                    }
                }
            }

            @Override
            public void fail(String mistack, int id) {
                // Paging state and adapter rows stay untouched on failure, so a retry asks for the
                // same pageNum; the error text is shown as a toast.
                if (isLoading) {
                    loadingHelper.hide();
                }
                isLoading = false;
                if (isFirst) {
                    stateView.showContent();
                    wrvList.setIsLoadingDatah(false);
                } else {
                    wrvList.loadMoreComplete();
                }
                ToastUtil.showInfoToast(mistack);

            }
        });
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
        // Undoes the registration made in initViews before the bound views are released.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Receives every posted object; only an EventBusMsg with the matching from and to names acts,
     * switching pull-to-refresh according to isRefresh.
     */
    @Subscribe
    public void onEventMainThread(Object event) {
        if (event instanceof EventBusMsg) {
            EventBusMsg msg = (EventBusMsg) event;
            if (msg.from.equals("HomeLiveImageTextFragment") && msg.to.equals("HomeLiveImageTextChildFragment")) {
                ptrFramelayout.setEnabled(msg.isRefresh);
            }
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // The item comes from the clicked view's tag, not from position; an untagged view does
        // nothing.
        HomeLiveVideoAllBean.DataBean m = (HomeLiveVideoAllBean.DataBean) v.getTag();
        if (m != null) {
            detailIntent = new Intent(getContext(), ImageTextLiveDetailesActivity.class);
            detailIntent.putExtra("LiveID", m.getId());
            startActivity(detailIntent);
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    protected void reloadFirstPage() {
        // Going back to page 1 and clearing the finished flag lets load-more work again after an
        // earlier run reached the end.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadBroadcastList(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_live_home;
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        adapter = new HomeLiveVideoAllAdapter(getContext());
        // Span count 1 makes the grid a single-column list.
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Five shimmering placeholder rows stand in for the adapter until the first response hides
        // them.
        loadingHelper = Skeleton.bind(wrvList)
                .adapter(adapter)//内容适配器
                .shimmer(true)
                .angle(10)
                .color(R.color.loading_line_bg)// loading条目背景色
                .frozen(true)
                .duration(1200)
                .count(5)
                .load(R.layout.loading_live_video_item)//loading条目布局
                .show();
        //Recyclerview添加Scroll监听
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is set on each scroll-state change, so no load-more
                // request can happen before the first scroll.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        // With no more pages only the footer's loading state is cleared and
                        // nothing is requested.
                        if (hasMoreData) {
                            loadBroadcastList(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });
        adapter.setItemClickListener(HomeLiveImageTextLiveingFragment.this);
    }
}
