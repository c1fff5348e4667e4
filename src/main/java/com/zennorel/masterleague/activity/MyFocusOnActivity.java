/*
 * Shows a paged list of the accounts a given user follows, titled either for the logged-in user's
 * own list or for someone else's. initView reads the user id from the intent, builds the adapter
 * and a skeleton placeholder, and hooks load-more to loadPage(false). loadData resets to page 1
 * and calls loadPage(true). Both paths share pageNum and hasMore: each non-empty refresh or any
 * load-more advances pageNum, and every response recomputes hasMore from the reported total.
 * Tapping an item opens a profile screen with that item's id.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.MyFocusOnAdapter;
import com.zennorel.masterleague.base.RefreshActivity;
import com.zennorel.masterleague.bean.MyFocusOnBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * The activity is its own item click listener, and only single taps do anything.
 */
public class MyFocusOnActivity extends RefreshActivity implements BaseListAdapter.ItemClickListener {


    @BindView(R.id.title)
    TitleBar title;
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

    private MyFocusOnAdapter adapter;
    /**
     * Profile whose follow list is shown; it is 0 when the intent carries no "userid" extra.
     */
    private int userId;
    /**
     * True when userId equals the logged-in user's id; it picks the title, the isfollow parameter
     * and the adapter mode.
     */
    private boolean isSelf;

    private SkeletonScreen loadingHelper;
    /**
     * Next page to request, counted from 1; loadData resets it and it advances only after a page
     * arrives.
     */
    private int pageNum = 1;
    /**
     * Whether the server reports pages beyond pageNum; while false, load-more just closes the
     * footer without a request.
     */
    private boolean hasMore = false;

    @Override
    protected void loadData() {
        // Paging is reset before a full reload so the replaced list starts again at page 1 and the
        // list accepts load-more again.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadPage(true);
    }


    private void loadPage(final boolean isRefresh) {
        // The shared parameter map is cleared so no key from an earlier request is sent with this
        // one.
        paramMap.clear();
        // When viewing someone else's list, isfollow carries the logged-in user's id
        if (isSelf) {
            paramMap.put("id", Integer.toString(userId));
            paramMap.put("isfollow", Integer.toString(0));
        } else {
            paramMap.put("id", Integer.toString(userId));
            paramMap.put("isfollow", Integer.toString(MyApplication.getInstance().getUserId()));
        }

        paramMap.put("pageNum", Integer.toString(pageNum));
        paramMap.put("pageSize", Integer.toString(pageSize));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/user/clickAttention", ProtocolManager.HttpMethod.GET, MyFocusOnBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                // The skeleton is hidden only while this flag is set, and the flag is cleared
                // right after, so later responses skip the hide.
                if (pullToRefreshEnabled) {
                    loadingHelper.hide();
                }
                pullToRefreshEnabled = false;
                // Ends whichever gesture started this request: the pull-to-refresh header or the
                // load-more footer.
                if (isRefresh) {
                    ptrFrameLayout.refreshComplete();
                    wrvList.setIsLoadingDatah(false);
                } else {
                    wrvList.loadMoreComplete();
                }
                // A message equal to this fixed text switches to the network layout; any other
                // failure is shown as a toast.
                if ("请检查网络连接".equals(msg))
                    setNetworkLayoutVisible(true);
                else
                    ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object o) {
                // A successful reply clears any network layout left by an earlier failure.
                setNetworkLayoutVisible(false);
                if (pullToRefreshEnabled) {

                    loadingHelper.hide();
                }
                pullToRefreshEnabled = false;
                if (isRefresh) {
                    ptrFrameLayout.refreshComplete();
                } else {
                    wrvList.loadMoreComplete();
                }

                MyFocusOnBean myFocusOnBean = (MyFocusOnBean) o;
                if (myFocusOnBean != null) {
                    MyFocusOnBean.DataBean dataBean = myFocusOnBean.getData();
                    if (dataBean != null) {
                        pageCount = calcPageCount(dataBean.getTotal(), pageSize);
                        // hasMore compares the page count with the page just fetched, before
                        // pageNum advances: with 3 pages and pageNum 2 it is true, and when page 3
                        // is fetched it becomes false.
                        if (pageCount > pageNum) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                        List<MyFocusOnBean.DataBean.ListBean> list = dataBean.getList();
                        if (isRefresh) {
                            ptrFrameLayout.refreshComplete();
                            wrvList.setIsLoadingDatah(false);
                            // An empty first page clears the adapter, shows the empty view and
                            // marks the list finished, leaving pageNum at 1.
                            if (list == null || list.size() == 0) {
                                showEmptyView();
                                wrvList.showNoMoreData(true);
                                adapter.setItemList(null);
                            } else {
                                hideEmptyView();
                                adapter.replaceItems(list);
                                // Only a non-empty refresh advances the page, so the next
                                // load-more asks for page 2.
                                pageNum++;
                            }

                        } else {
                            // Load-more advances pageNum even when the page comes back empty; the
                            // footer then shows there is no more data.
                            pageNum++;
                            if (list == null || list.size() == 0) {
                                wrvList.showNoMoreData(true);
                            } else {
                                wrvList.loadMoreComplete();
                                adapter.addItems(list);
                            }
                        }
                    }
                }
            }
        });
    }


    @Override
    protected void initView() {
        Intent intent = getIntent();
        // A missing extra gives 0, which is then compared with the logged-in user's id.
        userId = intent.getIntExtra("userid", 0);
        if (MyApplication.getInstance().getUserId() == userId) {
            title.setCenterTitle("我的关注");
            isSelf = true;
        } else {
            isSelf = false;
            title.setCenterTitle("他的关注");
        }
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new MyFocusOnAdapter(this, isSelf);
        // A grid with one column, so rows stack as in a plain list.
        wrvList.setLayoutManager(new GridLayoutManager(this, 1));

        // Placeholder loading screen, hidden after the first response
        this.loadingHelper = Skeleton.bind(wrvList).adapter(this.adapter).shimmer(true).angle(10).color(R.color.loading_line_bg).frozen(true).duration(1200)
                .count(15).load(R.layout.loading_my_fans_item).show();
        adapter.setItemClickListener(this);
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is installed only after a scroll state change occurs, and
                // it is set again on every change.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasMore) {
                            loadPage(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_focus_on;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The clicked view's tag is expected to hold its ListBean; position is not used, and a
        // null tag is ignored.
        MyFocusOnBean.DataBean.ListBean listBean = (MyFocusOnBean.DataBean.ListBean) view.getTag();
        if (listBean != null) {
            Intent intent = new Intent(MyFocusOnActivity.this, PeopleInfoDetailes.class);
            // Passes the followed account's id under the same "userid" key that initView reads.
            intent.putExtra("userid", listBean.getId());
            startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

}
