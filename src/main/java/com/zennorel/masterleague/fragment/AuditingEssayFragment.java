/*
 * Lists the user's articles that are under review, page by page, from
 * "/article/getArticleByUserId", and opens an article detail screen in a non-editing mode on tap.
 * initViews prepares the adapter, a skeleton placeholder and the load-more hook. refreshData
 * reloads from page 1 through loadData(true), and load-more calls loadData(false). The response
 * nests its total and rows inside an articleByuserid object, and the callbacks use it to set
 * hasMore and pageNum and to replace, extend or clear the adapter.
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
import com.zennorel.masterleague.adapter.AuditingEssayAdapter;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.MySendAlresdySendEssayBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * 审核中文章
 */
public class AuditingEssayFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener{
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
     * Next page number, starting at 1; refresh resets it, and success increments it once a page is
     * used.
     */
    private int pageNum = 1;
    /**
     * True while the total reported by the last successful response exceeds the page just
     * received; it gates load-more requests.
     */
    private boolean hasMore = false;
    private AuditingEssayAdapter adapter;
    /**
     * Placeholder rows over wrvList, hidden by the first response whatever its result.
     */
    private SkeletonScreen loadingHelper;
    private Intent intent;



    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recommended_essay_home;
    }

    @Override
    protected void refreshData() {
        // Page 1 is requested again and the list's finished flag is cleared so paging can resume
        // after a "no more" state.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadData(true);
    }

    @Override
    protected void initViews() {
        adapter = new AuditingEssayAdapter(getContext());
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));

        // Five frozen shimmer rows from loading_live_video_send_item cover the list until loadData
        // hides them.
        loadingHelper = Skeleton.bind(wrvList)
                .adapter(adapter)
                .shimmer(true)
                .angle(10)
                .color(R.color.loading_line_bg)
                .frozen(true)
                .duration(1200)
                .count(5)
                .load(R.layout.loading_live_video_send_item)
                .show();

        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is set only after the list's first scroll state change
                // and is set again on every later change. It loads the next page while hasMore is
                // true and otherwise just ends the loading state.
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
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Each item view is expected to carry its ListBean as its tag; a view with no tag does
        // nothing.
        MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean tag = (MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean) view.getTag();
        if(tag != null){
            intent = new Intent(getContext(), EssayDetailesActivity.class);
            intent.putExtra("aid", tag.getId());
            intent.putExtra("userid", tag.getUserid());
            // Opening the detail screen passes the article id, its author id and a NotEdit flag of
            // true.
            intent.putExtra("NotEdit", true);
            startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    private void loadData(final boolean refresh){
        // params is inherited and reused by each request, so it is cleared before this request's
        // keys are added.
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        // Only status is sent as a filter here, with a fixed value, alongside the page parameters.
        params.put("status", Integer.toString(2));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/article/getArticleByUserId", ProtocolManager.HttpMethod.GET, MySendAlresdySendEssayBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String message, int code) {
                // The skeleton is removed on the first response even if it failed, so no
                // placeholders remain.
                if(isFirstLoad){
                    loadingHelper.hide();
                }
                isFirstLoad = false;
                // A failure ends only the indicator that started the request; pageNum and the list
                // are left as they were, so the same page is retried next time.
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
                MySendAlresdySendEssayBean bean = (MySendAlresdySendEssayBean) o;
                // A null body ends here with only the indicators stopped; the list and empty view
                // are left as they were.
                if(bean != null){
                    MySendAlresdySendEssayBean.ArticleByuseridBean articleByuserid = bean.getArticleByuserid();
                    if(articleByuserid != null){
                        // The total comes from the nested object and is compared with pageNum
                        // before it advances. With totalPage 4, pages 1 to 3 set hasMore true and
                        // page 4 sets it false.
                        totalPage = getTotalPage(articleByuserid.getTotal(), pageSize);
                        if(totalPage > pageNum){
                            hasMore = true;
                        }else{
                            hasMore = false;
                        }
                        List<MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean> list = articleByuserid.getList();
                        if(refresh){
                            refreshLayout.refreshComplete();
                            wrvList.setIsLoadingDatah(false);
                            // An empty first page shows the empty view, marks no more and clears
                            // the adapter, and pageNum stays at 1.
                            if(list == null || list.size() == 0){
                                showEmptyView();
                                wrvList.showNoMore(true);
                                adapter.setData(null);
                            }else {
                                hideEmptyView();
                                adapter.setNewData(list);
                                pageNum++;
                            }
                        }else{
                            // On load-more, pageNum moves on even if the page returns no rows.
                            pageNum++;
                            if(list == null || list.size() == 0){
                                wrvList.showNoMore(true);
                            }else{
                                wrvList.loadMoreComplete();
                                adapter.addData(list);
                            }
                        }
                    }else{
                        // A body without the nested articleByuserid object is shown as the empty
                        // state with this list's own message.
                        showEmptyView();
                        emptyText.setText("暂无审核中的文章~");
                        wrvList.showNoMore(true);
                        adapter.setData(null);
                    }
                }
            }
        });
    }
}
