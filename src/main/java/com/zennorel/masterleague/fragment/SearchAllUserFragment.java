/*
 * Searches users by keyword and shows the matches as a paged, pull-to-refresh, single-column list.
 * reloadData resets paging to page 1 and calls loadUsers in refresh mode, which replaces the
 * adapter's items. The load-more listener, installed from the scroll listener in initViews, calls
 * loadUsers in append mode only while hasNextPage is true. pageNum and hasNextPage are the paging
 * state that the callbacks update after each response, and tapping a row opens that user's detail
 * screen.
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
import com.zennorel.masterleague.activity.PeopleInfoDetailes;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.SearchAllUserAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.SearchUserBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.TaskState;
import com.zennorel.masterleague.view.WrapRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

public class SearchAllUserFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener {

    /**
     * Next page to request: reloadData resets it to 1, and it goes up after a refresh that
     * returned rows or after any successful load-more response.
     */
    private int pageNum = 1;
    /**
     * Set from each response by comparing the page count with the page just requested; it gates
     * further load-more requests.
     */
    private boolean hasNextPage = false;
    private SearchAllUserAdapter adapter;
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
    public String keyword;

    public SearchAllUserFragment(){
    }

    public SearchAllUserFragment(String keyword){
        this.keyword = keyword;
    }

    /**
     * Requests page pageNum of the user search as a GET and applies the result by isRefresh: a
     * refresh replaces the list or shows the empty view, and a load-more appends. On failure only
     * the matching indicator is stopped, so pageNum stays put and the same page is asked for on
     * the next try.
     */
    private void loadUsers(final boolean isRefresh){
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("searchContent", keyword);
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/indexPage/userSearch",
                ProtocolManager.HttpMethod.GET, SearchUserBean.class,
                new ProtocolHelp.HttpCallBack() {

                    @Override
                    public void fail(String msg, int code) {
                        if (isRefresh) {
                            refreshLayout.refreshComplete();
                            wrvList.setIsLoadingDatah(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }

                    @Override
                    public void success(Object responseObject) {

                        if (isRefresh) {
                            refreshLayout.refreshComplete();
                        } else {
                            wrvList.loadMoreComplete();
                        }
                        SearchUserBean info = (SearchUserBean) responseObject;
                        if (info != null) {
                            List<SearchUserBean.DataBean> df = info.getData();
                            totalPages = getPageCount(info.getTotal(), pageSize);
                            // This runs before pageNum advances, so it compares against the page
                            // just received: if the page count is 3, page 1 gives 3 > 1 (true) and
                            // page 3 gives 3 > 3 (false).
                            hasNextPage = totalPages > pageNum;
                            if (isRefresh) {
                                refreshLayout.refreshComplete();
                                wrvList.setIsLoadingDatah(false);
                                // A refresh with no rows clears the list, blocks further load-more
                                // and shows a no-results message in place of the list.
                                if (df == null || df.size() == 0) {
                                    showEmptyView();
                                    wrvList.setNoMore(true);
                                    adapter.setItemList(null);
                                    emptyText.setText("搜索暂无结果哦~");
                                } else {
                                    hideEmptyView();
                                    adapter.replaceItems(df);
                                    pageNum++;
                                }
                            } else {
                                // This goes up even when the page came back empty; in that case
                                // the list is marked as having no more data.
                                pageNum++;
                                if (df != null && df.size() != 0) {
                                    wrvList.loadMoreComplete();
                                    adapter.addItems(df);
                                } else {
                                    wrvList.setNoMore(true);
                                }
                            }
                        }

                    }
                });
    }

    /**
     * Stores the new search text and restarts from page 1. The views must already be bound,
     * because reloadData uses wrvList.
     */
    public void setKeyword(String keyword){
        this.keyword = keyword;
        reloadData();
    }
    @Override
    public void onItemClick(View view, int position) {
        TaskState.setState(true);

        // The bean is read from the clicked view's tag, not from position; a view without a tag
        // opens nothing.
        SearchUserBean.DataBean o = (SearchUserBean.DataBean)view.getTag();
        if(o!=null){
            Intent i = new Intent(getContext(), PeopleInfoDetailes.class);
            i.putExtra("userid", o.getId());
            startActivity(i);

        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }



    @Override
    protected int getLayoutResId() {
        // This layout must contain every id bound above, because the binder requires each of them.
        return R.layout.fragment_recommended_essay_home;
    }

    @Override
    protected void initViews() {
        adapter = new SearchAllUserAdapter(getContext());
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        wrvList.setAdapter(adapter);
        adapter.setItemClickListener(this);

        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The load-more listener is set only once a scroll state change happens, and it is
                // set again on each change. It loads the next page when one exists and otherwise
                // just ends the load-more indicator.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasNextPage) {
                            loadUsers(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void reloadData() {
        // Paging restarts at 1, and the list's finished and loading flags are reset before the
        // refresh request goes out.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadUsers(true);
    }

}
