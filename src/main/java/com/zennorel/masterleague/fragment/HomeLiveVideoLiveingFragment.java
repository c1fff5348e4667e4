/*
 * Shows a paged, single-column list of broadcasts fetched with fixed live-type and live-status
 * filters, with pull-to-refresh and load-more. initData resets to page 1 and requests a refresh.
 * Each response either replaces the list or appends to it, advances pageNum, and sets hasMore by
 * comparing the page count with the page just fetched. Load-more asks for the next page only while
 * hasMore is true. The parent's EventBus messages enable pull-to-refresh only while its AppBar is
 * fully expanded, and tapping an item opens VideoPlayDetailesActivity with that item's id.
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

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import org.greenrobot.eventbus.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

public class HomeLiveVideoLiveingFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener {
    /**
     * Skeleton placeholder rows shown in initView; a response or failure hides them while loading
     * is set.
     */
    private SkeletonScreen loadMoreHelper;
    /**
     * Number of the next page to request; starts at 1, and initData resets it there.
     */
    private int pageNum =1;
    /**
     * Stays false until a response shows more pages than the one just fetched.
     */
    private boolean hasMore = false;
    private HomeLiveVideoAllAdapter adapter;
    Unbinder unbinder;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_btn)
    TextView emptyBtn;
    @BindView(R.id.ptr_framelayout)
    PtrClassicFrameLayout ptrFramelayout;
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    private Intent intent;


    @Override
    protected void initData() {
        // Resetting the page and the list's load flags before the request makes every reload start
        // from the first page.
        pageNum=1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        requestList(true);
    }

    private void requestList(final boolean refresh) {
        paramMap.clear();
        // Paging values and fixed filters go with each request; pageSize comes from the base
        // class.
        paramMap.put("pageNum", Integer.toString(pageNum));
        paramMap.put("pageSize", Integer.toString(pageSize));
        paramMap.put("liveType", Integer.toString(0));
        paramMap.put("liveStatus", Integer.toString(1));
        ProtocolHelp.getInstance(getContext()).protocolHelp(paramMap, "/broadcast/broadcastList", ProtocolManager.HttpMethod
                .GET, HomeLiveVideoAllBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String s, int errorCode) {
                // A failure does not advance pageNum, so the next attempt asks for the same page;
                // only the indicator for this request type, refresh or load-more, is stopped.
                if(loading){
                    loadMoreHelper.hide();
                }
                loading=false;
                if(refresh){
                    refreshLayout.refreshComplete();
                    wrvList.setIsLoadingDatah(false);
                }else {
                    wrvList.loadMoreComplete();
                }
                ToastUtil.showInfoToast(s);

            }

            @Override
            public void success(Object obj) {
                if(loading){
                    loadMoreHelper.hide();
                }
                loading=false;
                if(refresh){
                    refreshLayout.refreshComplete();
                }else {
                    wrvList.loadMoreComplete();
                }
                HomeLiveVideoAllBean liveVideoAllBean=(HomeLiveVideoAllBean)obj;
                if(liveVideoAllBean!=null){
                    // hasMore is judged against the page just fetched, before pageNum advances:
                    // with pageCount 2, page 1 gives 2 > 1 so more pages remain, and page 2 gives
                    // 2 > 2, false, so none remain.
                    pageCount=calculatePageCount(liveVideoAllBean.getTotal(),pageSize);
                    if(pageCount>pageNum){
                        hasMore=true;
                    }else {
                        hasMore=false;
                    }
                    List<HomeLiveVideoAllBean.DataBean> itemList=liveVideoAllBean.getData();
                    if(refresh){
                        refreshLayout.refreshComplete();
                        wrvList.setIsLoadingDatah(false);
                        // An empty first page shows the empty view, marks no more data and clears
                        // the adapter; pageNum stays 1, so the next refresh asks for page 1 again.
                        if(itemList==null||itemList.size()==0){
                            showEmptyView();
                            emptyText.setText("暂无找到直播中的直播\n您可持续关注老师动态");
                            emptyText.setTextColor(getResources().getColor(R.color.home_text_gray));
                            wrvList.setNoMore(true);
                            adapter.setItemList(null);

                        }else {
                            hideEmptyView();
                            adapter.replaceItems(itemList);
                            // On a refresh, only a non-empty page advances the page number.
                            pageNum++;
                        }

                    }else {
                        // Load-more advances the page even when it comes back empty, and an empty
                        // page ends load-more.
                        pageNum++;
                        if(itemList==null||itemList.size()==0){
                            wrvList.setNoMore(true);
                        }else {
                            wrvList.loadMoreComplete();
                            adapter.addItems(itemList);

                        }
                    }
                }
            }
        });

    }

    @Override
    protected void initView() {
        // Paired with EventBus.getDefault().unregister(this) in onDestroyView. onEventMainThread below receives the
        // parent's messages.
        EventBus.getDefault().register(this);
        adapter=new HomeLiveVideoAllAdapter(getContext());
        // A span count of 1 gives a single-column list.
        wrvList.setLayoutManager(new GridLayoutManager(getContext(),1));
        // Shows five placeholder rows in place of the real adapter until a request callback calls
        // loadMoreHelper.hide.
        loadMoreHelper= Skeleton.bind(wrvList)
                .adapter(adapter)
                .shimmer(true)
                .angle(10)
                .color(R.color.loading_line_bg)  //设置loading动画框颜色
                .frozen(true)
                .duration(1200)
                .count(5)
                .load(R.layout.loading_live_video_item)

                .show();
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is installed on the first scroll state change and set
                // again on each later change; it fetches the next page only while hasMore is true,
                // and otherwise just ends the load-more indicator.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {

                    @Override
                    public void onLoadMore() {
                        if(hasMore){
                            requestList(false);
                        }else {
                            wrvList.loadMoreComplete();
                        }

                    }
                });
            }
        });
        adapter.setItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_live_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initView, so no messages arrive after the views are
        // unbound.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(Object obj) {
        if (obj instanceof EventBusMsg) {
            EventBusMsg msg = (EventBusMsg) obj;
            if (msg.from.equals("HomeLiveVideoFragment") && msg.to.equals("HomeLiveVideoChildFragment")) {
                ptrFramelayout.setEnabled(msg.isRefresh);
            }

        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The clicked item is read from the view's tag, not looked up by position; a view with no
        // tag does nothing.
        HomeLiveVideoAllBean.DataBean liveVideoBean = (HomeLiveVideoAllBean.DataBean) view.getTag();
        if(liveVideoBean!=null){
            intent=new Intent(getContext(), VideoPlayDetailesActivity.class);
            intent.putExtra("LiveID",liveVideoBean.getId());
            startActivity(intent);
        }

    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returns false so long presses are not consumed.
        return false;
    }
}
