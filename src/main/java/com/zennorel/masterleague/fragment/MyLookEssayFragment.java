/*
 * Lists the articles a given user has browsed, page by page for the userId passed to the
 * constructor, and opens an article's detail screen when a row is tapped. resetAndLoad() requests
 * page 1 and replaces the list. A listener installed on scrolling appends later pages through the
 * same loadEssays callback, which keeps pageNum and hasMore in step with the reported total. A
 * skeleton placeholder shows until the first response.
 */
package com.zennorel.masterleague.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.EssayDetailesActivity;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.MyLookEssayAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.HomeEssayFocusOnBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences lint's check against fragments with a non-default constructor; the only constructor
 * here takes the user id.
 */
@SuppressLint("ValidFragment")
public class MyLookEssayFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener {
    Unbinder unbinder;
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    @BindView(R.id.ptr_framelayout)
    PtrClassicFrameLayout ptrFramelayout;
    private MyLookEssayAdapter adapter;
    private Intent intent;
    private SkeletonScreen loader;
    private ArrayList<HomeEssayFocusOnBean> essayList;
    private int pageNum = 1;
    private boolean hasMore = false;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_btn)
    TextView emptyBtn;
    /**
     * Id of the user whose browsing history is shown, sent as the userid query value.
     */
    private int userId;

    public MyLookEssayFragment(int userId) {
        this.userId = userId;
    }

    /**
     * Builds the query from pageNum, userId and pageSize and fetches one page; refresh decides
     * whether the callback replaces the list or appends to it.
     */
    private void loadEssays(final boolean refresh) {
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("userid", Integer.toString(userId));
        params.put("pageSize", Integer.toString(pageSize));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/article/getBrowseArticleByUserid", ProtocolManager.HttpMethod.GET, HomeEssayFocusOnBean.class, new ProtocolHelp.HttpCallBack() {

            @Override
            public void fail(String message, int code) {
                // As in the success path, the skeleton is removed only while loading is set.
                // pageNum is unchanged, so a later load-more retries the same page.
                if (loading) {
                    loader.hide();
                }
                loading = false;
                if (refresh) {
                    stateView.showContent();
                    wrvList.setIsLoadingDatah(false);
                } else {
                    wrvList.stopLoading();
                }
                ToastUtil.showInfoToast(message);
            }

            @Override
            public void success(Object obj) {
                if (loading) {
                    loader.hide();
                }
                loading = false;
                if (refresh) {
                    stateView.showContent();
                } else {
                    wrvList.stopLoading();
                }
                HomeEssayFocusOnBean homeEssayFocusOnBean = (HomeEssayFocusOnBean) obj;
                if (homeEssayFocusOnBean != null) {
                    // Here the total and the rows sit inside a nested data object; a null one
                    // counts as no history.
                    HomeEssayFocusOnBean.DataBean dataBeans = homeEssayFocusOnBean.getData();
                    if (dataBeans != null) {
                        // Example, assuming calculatePageCount gives 2: page 1 sets hasMore (2 >
                        // 1) and pageNum becomes 2. Page 2 clears it (2 > 2 is false) and pageNum
                        // becomes 3, after which onLoadMore makes no request.
                        pageCount = calculatePageCount(dataBeans.getTotal(), pageSize);
                        if (pageCount > pageNum) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                        List<HomeEssayFocusOnBean.DataBean.ListBean> data = dataBeans.getList();
                        if (refresh) {
                            stateView.showContent();
                            wrvList.setIsLoadingDatah(false);
                            // An empty first page shows the empty view without setting emptyText,
                            // unlike the null-data branch below.
                            if (data == null || data.size() == 0) {
                                showEmptyView();
                                wrvList.setNoMoreData(true);
                                adapter.setItemList(null);
                            } else {
                                hideEmptyView();
                                adapter.replaceItems(data);
                                pageNum += 1;
                            }
                        } else {
                            // pageNum advances on every successful load-more, even an empty one.
                            pageNum += 1;
                            if (data == null || data.size() == 0) {
                                wrvList.setNoMoreData(true);
                            } else {
                                wrvList.stopLoading();
                                adapter.addItems(data);
                            }
                        }
                    } else {
                        // Missing nested data clears the adapter and shows the empty message, on a
                        // refresh or a load-more alike.
                        showEmptyView();
                        emptyText.setText("他还没有浏览文章哦~");
                        wrvList.setNoMoreData(true);
                        adapter.setItemList(null);
                    }
                }
            }
        });
    }


    @Override
    public void onItemClick(View view, int position) {
        HomeEssayFocusOnBean.DataBean.ListBean dataBean = (HomeEssayFocusOnBean.DataBean.ListBean) view.getTag();
        if (dataBean != null) {
            // The article id goes to the detail activity as the extra "aid".
            intent = new Intent(getContext(), EssayDetailesActivity.class);
            intent.putExtra("aid", dataBean.getId());
            startActivity(intent);
        }
    }


    @Override
    protected void resetAndLoad() {
        // Paging restarts at 1 and the list's load flags are reset before a load that replaces the
        // items.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadEssays(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_focus_on_essay_home;
    }

    @Override
    protected void initViews() {
        adapter = new MyLookEssayAdapter(getContext());
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Five shimmering placeholder rows stand in until loader.hide() installs the adapter in
        // the first response callback.
        loader = Skeleton.bind(wrvList)
                .adapter(adapter)
                .shimmer(true)
                .angle(10)
                .color(R.color.loading_line_bg)
                .frozen(true)
                .duration(1200)
                .count(5)
                .load(R.layout.loading_home_essay_item)
                .show();
        adapter.setItemClickListener(this);
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is set again on every scroll-state change, so it exists
                // only after the first scroll; it fetches only while hasMore is true.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasMore) {
                            loadEssays(false);
                        } else {
                            wrvList.stopLoading();
                        }
                    }
                });
            }
        });
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Long presses are not consumed.
        return false;
    }
}
