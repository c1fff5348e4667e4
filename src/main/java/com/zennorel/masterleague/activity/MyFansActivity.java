/*
 * Lists the followers of the user given by the "userid" extra, page by page, with a skeleton
 * placeholder shown until the first reply. loadData, called by the refreshing base activity,
 * starts again at page 1. Scrolling to the end calls loadFans(false) for the next page while
 * hasMore is set. Each reply updates hasMore from the total count, advances pageNum, and either
 * replaces or appends the adapter's items. Tapping a row opens that follower's detail screen.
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
import com.zennorel.masterleague.adapter.MyFansAdapter;
import com.zennorel.masterleague.base.RefreshActivity;
import com.zennorel.masterleague.bean.MyFansBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

public class MyFansActivity extends RefreshActivity implements BaseListAdapter.ItemClickListener {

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
    private MyFansAdapter adapter;
    private SkeletonScreen loader;
    /**
     * Whose followers are listed; 0 when the extra is missing.
     */
    private int userId;
    /**
     * True when userId equals the logged-in user's id. It picks the title, the adapter mode and
     * the isfollow request value.
     */
    private boolean isSelf;
    /**
     * Next page to request, counted from 1; it advances after each successful page reply.
     */
    private int pageNum = 1;
    /**
     * Set from each reply's total. It is false until the first reply, so a load-more before then
     * only ends the indicator.
     */
    private boolean hasMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        userId = intent.getIntExtra("userid", 0);
        if (MyApplication.getInstance().getUserId() == userId) {
            title.setCenterTitle("我的粉丝");
            isSelf = true;
        } else {
            title.setCenterTitle("他的粉丝");
            isSelf = false;
        }
        title.setTxtLeftIcon(R.mipmap.back);

        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A GridLayoutManager with span 1 lays the rows out as a single column.
        adapter = new MyFansAdapter(MyFansActivity.this, isSelf);
        wrvList.setLayoutManager(new GridLayoutManager(this, 1));
        // The skeleton shows 15 frozen shimmer rows of loading_my_fans_item in place of the
        // adapter until loader.hide is called in a reply callback.
        loader = Skeleton.bind(wrvList)
                .adapter(adapter)
                .shimmer(true)
                .angle(10)
                .color(R.color.loading_line_bg)
                .frozen(true)
                .duration(1200)
                .count(15)
                .load(R.layout.loading_my_fans_item)
                .show();
        adapter.setItemClickListener(this);


        // 滚动时设置加载更多的监听
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is set again on every scroll state change. It fetches the
                // next page only while hasMore is set; otherwise it just ends the load-more
                // indicator.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasMore) {
                            loadFans(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });
    }


    @Override
    protected void loadData() {
        // A refresh starts over at page 1 and resets the list's finished and loading flags before
        // requesting.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadFans(true);
    }

    private void loadFans(final boolean refresh) {
        paramMap.clear();


        paramMap.put("pageNum", Integer.toString(pageNum));
        // Both branches send userId as "id". isfollow is 0 for one's own list, and otherwise the
        // viewer's own user id.
        if (isSelf) {
            paramMap.put("id", Integer.toString(userId));
            paramMap.put("isfollow", Integer.toString(0));
        } else {
            paramMap.put("id", Integer.toString(userId));
            paramMap.put("isfollow", Integer.toString( MyApplication.getInstance().getUserId()));
        }
        paramMap.put("pageSize", Integer.toString(pageSize));

        ProtocolHelp.getInstance(this).protocolHelp(paramMap,
                "/user/clickFans",
                ProtocolManager.HttpMethod.GET,
                MyFansBean.class,
                new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String error, int code) {
                        // The skeleton is hidden only while pullToRefreshEnabled is set, and the
                        // flag is then cleared, so this happens once, on the first reply, whether
                        // it succeeds or fails.
                        if (pullToRefreshEnabled) loader.hide();
                        pullToRefreshEnabled = false;
                        // Ends whichever indicator started this request: the pull-to-refresh
                        // header for a refresh, or the footer for a load-more.
                        if (refresh) {
                            ptrFrameLayout.refreshComplete();
                            wrvList.setIsLoadingDatah(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                        // This exact error text brings up the full no-network layout; any other
                        // error is shown only as a toast.
                        if ("请检查网络连接".equals(error)) {
                            setNetworkLayoutVisible(true);
                        } else {
                            ToastUtil.showInfoToast(error);
                        }

                    }

                    @Override
                    public void success(Object object) {
                        setNetworkLayoutVisible(false);
                        if (pullToRefreshEnabled) loader.hide();
                        pullToRefreshEnabled = false;
                        if (refresh) {
                            ptrFrameLayout.refreshComplete();
                        } else {
                            wrvList.loadMoreComplete();
                        }

                        MyFansBean bean = (MyFansBean) object;
                        if (bean != null) {
                            MyFansBean.DataBean dataBean = bean.getData();
                            if (dataBean != null) {
                                // hasMore compares the total page count with the page just
                                // received. With pageCount 3, the replies for pages 1 and 2 set it
                                // and the reply for page 3 clears it.
                                pageCount = calcPageCount(dataBean.getTotal(), pageSize);
                                if (pageCount > pageNum) {
                                    hasMore = true;
                                } else {
                                    hasMore = false;
                                }

                                List<MyFansBean.DataBean.ListBean> list = dataBean.getList();
                                // A refresh with no items shows the empty view, marks no more data
                                // and clears the adapter. It returns before pageNum advances, so
                                // pageNum stays 1.
                                if (refresh) {
                                    ptrFrameLayout.refreshComplete();
                                    wrvList.setIsLoadingDatah(false);
                                    if (list == null || list.size() == 0) {
                                        showEmptyView();
                                        wrvList.showNoMoreData(true);
                                        adapter.setItemList(null);
                                        return;
                                    }
                                    hideEmptyView();
                                    // Replaces all items, then pageNum becomes 2, so the next
                                    // load-more asks for page 2.
                                    adapter.replaceItems(list);
                                    pageNum++;
                                } else {
                                    // On a load-more, pageNum advances even when the page is
                                    // empty; an empty page shows the no-more-data footer and adds
                                    // nothing.
                                    pageNum++;
                                    if (list == null || list.size() == 0) {
                                        wrvList.showNoMoreData(true);
                                        return;
                                    }
                                    wrvList.loadMoreComplete();
                                    adapter.addItems(list);
                                }
                            }
                        }

                    }
                });
    }

    @Override
    public void onItemClick(View v, int pos) {

        // The row's bean is read from the clicked view's tag; a view without a tag is ignored.
        MyFansBean.DataBean.ListBean toBean = (MyFansBean.DataBean.ListBean) v.getTag();
        if (toBean != null) {
            Intent intent = new Intent(this, PeopleInfoDetailes.class);
            intent.putExtra("userid", toBean.getId());
            startActivity(intent);
        }

    }

    /**
     * Returning false leaves long presses unconsumed.
     */
    @Override
    public boolean onItemLongClick(int pos) {
        return false;
    }
}
