/*
 * Shows a paged, pull-to-refresh list of video live entries from
 * "/broadcast/broadcastListByAnchor", and a tap on an entry opens a video play screen. initViews
 * creates the adapter and skeleton placeholder and hooks load-more to scrolling. refreshData
 * restarts at page 1 through loadData(true), and load-more calls loadData(false). The network
 * callbacks update pageNum and hasMore and decide whether the adapter is replaced, appended to or
 * cleared.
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
import com.zennorel.masterleague.activity.VideoPlayDetailesActivity;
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

public class AlreadySendVideoLiveFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener{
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
     * Page to request next, starting at 1; success increments it after using a page, and refresh
     * puts it back to 1.
     */
    private int pageNum = 1;
    /**
     * Recomputed from each successful response's total; while false, load-more only ends the
     * list's loading state.
     */
    private boolean hasMore = false;
    private AlreadySendVideoLiveAdapter adapter;
    /**
     * Skeleton placeholder over wrvList that stays visible until the first network response,
     * success or failure.
     */
    private SkeletonScreen loadingHelper;
    private Intent intent;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recommended_essay_home;
    }

    @Override
    protected void refreshData() {
        // Clearing the finished flag and marking the list as loading before the request lets
        // load-more work again after an earlier "no more" state.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadData(true);
    }

    @Override
    protected void initViews() {
        adapter = new AlreadySendVideoLiveAdapter(getContext());
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));

        // Five frozen shimmer rows from loading_live_video_item cover the list until loadData
        // hides them.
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
                // The load-more hook is attached only once the list's scroll state first changes
                // and is reattached on every later change. It requests the next page only while
                // hasMore is true.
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
        // The adapter is expected to set each item view's tag to its DataBean; an untagged view is
        // ignored.
        HomeLiveVideoAllBean.DataBean tag = (HomeLiveVideoAllBean.DataBean) view.getTag();
        if(tag != null){
            intent = new Intent(getContext(), VideoPlayDetailesActivity.class);
            // The entry id is passed to the play screen under the "LiveID" extra.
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
        // The shared inherited params map is cleared first so no key from a previous request is
        // sent again.
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        // liveType and status are sent as fixed values with every page of this list.
        params.put("liveType", Integer.toString(0));
        params.put("status", Integer.toString(2));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/broadcast/broadcastListByAnchor", ProtocolManager.HttpMethod.GET, HomeLiveVideoAllBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String message, int code) {
                // Hiding the skeleton on the first response, even a failed one, keeps placeholders
                // from staying on screen.
                if(isFirstLoad){
                    loadingHelper.hide();
                }
                isFirstLoad = false;
                // A failure stops only the matching indicator, and pageNum is unchanged, so the
                // next attempt repeats the same page.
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
                    totalPage = getTotalPage(bean.getTotal(), pageSize);
                    // pageNum still holds the page just received here. For example, a totalPage of
                    // 2 gives true after page 1 and false after page 2.
                    hasMore = totalPage > pageNum;
                    List<HomeLiveVideoAllBean.DataBean> data = bean.getData();
                    if(refresh){
                        refreshLayout.refreshComplete();
                        wrvList.setIsLoadingDatah(false);
                        // An empty first page shows the empty view and clears the adapter without
                        // advancing pageNum, so the next refresh asks for page 1 again.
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
                        // pageNum advances on every successful load-more, including one that
                        // returns no rows.
                        pageNum++;
                        if(data == null || data.size() == 0){
                            wrvList.showNoMore(true);
                        }else{
                            wrvList.loadMoreComplete();
                            adapter.addData(data);
                        }
                    }
                }else{
                    // A null body is shown as the empty state with this list's own message.
                    showEmptyView();
                    emptyText.setText("暂无已发布视频直播");
                    wrvList.showNoMore(true);
                    adapter.setData(null);
                }
            }
        });
    }
}
