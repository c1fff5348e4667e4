/*
 * Shows a paged, pull-to-refresh list of image-text live entries fetched from
 * "/broadcast/broadcastListByAnchor", and opens a detail screen when an entry is tapped. initViews
 * sets up the adapter, a shimmering skeleton placeholder and the load-more hook. refreshData
 * resets to page 1 and calls loadData(true), while reaching the end of the list calls
 * loadData(false). The loadData callbacks share pageNum, hasMore and the inherited isFirstLoad
 * flag: a refresh replaces the adapter's contents, a load-more appends to them, and pageNum
 * advances only after a page arrives.
 */
package com.zennorel.masterleague.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.ImageTextLiveDetailesActivity;
import com.zennorel.masterleague.adapter.AlreadySendVideoLiveAdapter;
import com.zennorel.masterleague.adapter.BaseListAdapter;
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

/**
 * 图文直播
 */
public class AlreadySendImageTextLiveFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener{
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_btn)
    TextView emptyBtn;
    @BindView(R.id.ptr_framelayout)
    PtrClassicFrameLayout ptrFramelayout;

    /**
     * Next page to request, counted from 1; it is reset to 1 on refresh and incremented in success
     * once a page has been consumed.
     */
    private int pageNum = 1;
    /**
     * Set from the total count in each successful response and false until the first one arrives,
     * so a load-more before then requests nothing.
     */
    private boolean hasMore = false;
    /**
     * Placeholder rows shown over wrvList until the first response hides them, whether that
     * response succeeds or fails.
     */
    private SkeletonScreen loadingHelper;
    private Intent intent;

    private AlreadySendVideoLiveAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recommended_essay_home;
    }

    @Override
    protected void refreshData() {
        // Resetting before the request makes the first page the one fetched, and clears the list's
        // finished flag so a new round of load-more can start.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadData(true);
    }


    @Override
    protected void initViews() {
        adapter = new AlreadySendVideoLiveAdapter(getContext());
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));

        // Five frozen shimmer rows built from loading_live_video_item stand in for the adapter
        // until loadData calls loadingHelper.hide().
        loadingHelper = Skeleton.bind(wrvList)
                .adapter(adapter)
                .shimmer(true)
                .angle(10)
                .color(R.color.loading_line_bg)
                .frozen(true)
                .duration(1200)
                .count(5)
                .load(R.layout.loading_live_video_item)
                .show();
        adapter.setOnItemClickListener(this);
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is installed only after the list's first scroll state
                // change and is replaced with an equivalent one on each later change. It fetches
                // the next page only when hasMore is set; otherwise it just ends the list's
                // loading state.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if(hasMore){
                            loadData(false);
                        }else{
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Each item view is expected to carry its DataBean as its tag; a view without a tag opens
        // nothing.
        HomeLiveVideoAllBean.DataBean tag = (HomeLiveVideoAllBean.DataBean) view.getTag();
        if(tag != null){
            intent = new Intent(getContext(), ImageTextLiveDetailesActivity.class);
            // The detail screen receives the entry's id under the "LiveID" extra.
            intent.putExtra("LiveID", tag.getId());
            startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    private void loadData(final boolean refresh){
        // params is an inherited map reused by every request, so clearing it keeps keys from an
        // earlier call out of this one.
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        // liveType and status are fixed filters sent with every page request for this list.
        params.put("liveType", Integer.toString(1));
        params.put("status", Integer.toString(2));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/broadcast/broadcastListByAnchor", ProtocolManager.HttpMethod.GET, HomeLiveVideoAllBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String message, int code) {
                // The skeleton is hidden on the first response whatever its outcome, so a failed
                // first load does not leave placeholders on screen.
                if(isFirstLoad){
                    loadingHelper.hide();
                }
                isFirstLoad = false;
                // Only the indicator that started the request is stopped. The list contents and
                // pageNum stay unchanged, so the same page is asked for again next time.
                if(refresh){
                    refreshLayout.refreshComplete();
                    wrvList.setIsLoadingDatah(false);
                }else{
                    wrvList.loadMoreComplete();
                }
                ToastUtil.showInfoToast(message);
            }

            @Override
            public void success(Object o) {
                if(isFirstLoad){
                    loadingHelper.hide();
                }
                isFirstLoad = false;
                if(refresh){
                    refreshLayout.refreshComplete();
                }else{
                    wrvList.loadMoreComplete();
                }
                HomeLiveVideoAllBean bean = (HomeLiveVideoAllBean) o;
                if(bean != null){
                    // hasMore is compared with pageNum before it advances, which is the page just
                    // received. With totalPage 3, receiving page 1 or 2 sets it true, and
                    // receiving page 3 sets it false.
                    totalPage = getTotalPage(bean.getTotal(), pageSize);
                    if(totalPage > pageNum){
                        hasMore = true;
                    }else{
                        hasMore = false;
                    }
                    List<HomeLiveVideoAllBean.DataBean> data = bean.getData();
                    if(refresh){
                        refreshLayout.refreshComplete();
                        wrvList.setIsLoadingDatah(false);
                        // An empty first page shows the empty view, marks the list as having no
                        // more and clears the adapter, and pageNum stays at 1.
                        if(data == null || data.size() == 0){
                            showEmptyView();
                            wrvList.showNoMore(true);
                            adapter.setData(null);
                        }else {
                            hideEmptyView();
                            adapter.setNewData(data);
                            pageNum++;
                        }
                    }else{
                        // On load-more, pageNum advances even when the page comes back empty.
                        pageNum++;
                        if(data == null || data.size() == 0){
                            wrvList.showNoMore(true);
                        }else{
                            wrvList.loadMoreComplete();
                            adapter.addData(data);
                        }
                    }
                }else{
                    // A null response body is treated as an empty list and shown with this
                    // fragment's own empty-state text.
                    showEmptyView();
                    emptyText.setText("暂无已发布图文直播");
                    wrvList.showNoMore(true);
                    adapter.setData(null);
                }
            }
        });
    }
}
