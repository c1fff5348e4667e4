/*
 * Lists articles with status 3 in a single-column list, fetched page by page from
 * /article/getArticleByUserId. Paging works as in the dynamic list: pageNum, hasMore and
 * pull-to-refresh through onRefresh. Tapping a row remembers its position and opens
 * EssayDetailesActivity with a FROM marker. When that screen posts back to the same marker, the
 * subscriber writes the new comment count into the row at the remembered position. The subscriber
 * is registered in initView and unregistered in onDestroyView.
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
import com.zennorel.masterleague.activity.EssayDetailesActivity;
import com.zennorel.masterleague.adapter.MySendAlreadySendEssayAdapter;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.MySendAlresdySendEssayBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class AlreadySendEssayFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener {

    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    private int pageNum = 1;
    private MySendAlreadySendEssayAdapter adapter;
    private boolean hasMore = false;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_btn)
    TextView emptyBtn;
    @BindView(R.id.ptr_framelayout)
    PtrClassicFrameLayout ptrFramelayout;
    private SkeletonScreen loadingHelper;
    /**
     * Holds only the latest page from the server; each response overwrites it.
     */
    private List<MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean> essays;
    private Intent detailIntent;
    /**
     * Index of the last row opened, read by onEventMainThread to find which row gets the new
     * comment count.
     */
    private int clickedPosition = 0;

    /**
     * 数据请求--加载文章
     */
    private void loadEssays(boolean isUpPullRefresh){
        // requestParams is shared, so it is cleared before each request.
        requestParams.clear();
        requestParams.put("pageNum", Integer.toString(pageNum));
        requestParams.put("pageSize", Integer.toString(pageSize));
        // Asks only for articles with status 3.
        requestParams.put("status", Integer.toString(3));
        ProtocolHelp.getInstance(getContext()).protocolHelp(requestParams, "/article/getArticleByUserId",
                ProtocolManager.HttpMethod.GET, MySendAlresdySendEssayBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String msg, int code) {
                        // The skeleton is hidden once, on the first response after initView showed
                        // it.
                        if(isRefreshing){
                            loadingHelper.hide();
                        }
                        isRefreshing = false;
                        if(isUpPullRefresh){
                            stateLayout.refreshComplete();
                            wrvList.setIsLoadingDatah(false);
                        }else{
                            wrvList.loadMoreComplete();
                        }
                        ToastUtil.showInfoToast(msg);
                    }

                    @Override
                    public void success(Object result) {
                        if(isRefreshing){
                            loadingHelper.hide();
                        }
                        isRefreshing = false;
                        if(isUpPullRefresh){
                            stateLayout.refreshComplete();
                        }else{
                            wrvList.loadMoreComplete();
                        }
                        MySendAlresdySendEssayBean bean = (MySendAlresdySendEssayBean) result;
                        if(bean != null){
                            MySendAlresdySendEssayBean.ArticleByuseridBean articleByuseridBean = bean.getArticleByuserid();
                            if(articleByuseridBean != null){
                                // Example: if calculatePages gives 2 and pageNum is 1, hasMore is
                                // true; once pageNum is 2 it becomes false.
                                totalPages = calculatePages(articleByuseridBean.getTotal(), pageSize);
                                if(totalPages > pageNum){
                                    hasMore = true;
                                }else{
                                    hasMore = false;
                                }
                                essays = articleByuseridBean.getList();
                                if(isUpPullRefresh){
                                    stateLayout.refreshComplete();
                                    wrvList.setIsLoadingDatah(false);
                                    // An empty first page shows the empty state, stops load-more
                                    // and clears the adapter.
                                    if(essays == null || essays.size() == 0){
                                        showEmptyState();
                                        wrvList.setNoMoreData(true);
                                        adapter.setItemList(null);
                                    }else{
                                        showContent();
                                        adapter.replaceItems(essays);
                                        // pageNum advances only when a refresh returned articles.
                                        pageNum++;
                                    }
                                }else{
                                    // On load-more pageNum advances even when the page is empty.
                                    pageNum++;
                                    if(essays == null || essays.size() == 0){
                                        wrvList.setNoMoreData(true);
                                    }else{
                                        wrvList.loadMoreComplete();
                                        adapter.addItems(essays);
                                    }
                                }
                            }else{
                                // A missing article wrapper counts as an empty list, with a custom
                                // empty-state message.
                                showEmptyState();
                                emptyText.setText("还没有发布文章哦~");
                                wrvList.setNoMoreData(true);
                                adapter.setItemList(null);
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(Object event){
        if(!(event instanceof EventBusMsg)){
            return;
        }
        EventBusMsg msg = (EventBusMsg) event;
        // Calls equals on msg.from and msg.to, so both must be non-null; messages from any other
        // sender are ignored.
        if(!msg.from.equals("EssayDetailesActivity")){
            return;
        }
        if(msg.to.equals("MySendAlreadySendEssayFragment")){
            ArrayList<MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean> list = adapter.copyItems();
            if(list == null || list.size() == 0){
                return;
            }else{
                // clickedPosition must still be within the current list, because get throws
                // IndexOutOfBoundsException otherwise.
                MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean bean = list.get(clickedPosition);
                if(bean != null){
                    bean.setCommentCounts(msg.commentsNum);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The bean comes from the item view's tag; without one, nothing opens and clickedPosition
        // keeps its old value.
        MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean bean = (MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean) itemView.getTag();
        if(bean != null){
            clickedPosition = position;
            detailIntent = new Intent(getContext(), EssayDetailesActivity.class);
            detailIntent.putExtra("aid", bean.getId());
            // 记得将fragment名称传过去
            detailIntent.putExtra("FROM", "MySendAlreadySendEssayFragment");
            startActivity(detailIntent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommended_essay_home;
    }

    @Override
    protected void onRefresh() {
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadEssays(true);
    }

    @Override
    protected void initView() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        adapter = new MySendAlreadySendEssayAdapter(getContext());
        // A GridLayoutManager with one span gives a single-column list.
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        loadingHelper = Skeleton.bind(wrvList)
                .adapter(adapter)
                .shimmer(true)
                .angle(10)
                .color(R.color.loading_line_bg)
                .frozen(true)
                .duration(1200)
                .count(5)
                .load(R.layout.loading_home_essay_item)
                .show();
        adapter.setOnItemClickListener(this);
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The only place in this class that sets the load-more listener, so none is set
                // until the first scroll-state change, and a new one is set on every change after
                // that.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasMore) {
                            loadEssays(false);
                        } else {
                            // With no more pages, this only ends the load-more indicator.
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });
    }
}
