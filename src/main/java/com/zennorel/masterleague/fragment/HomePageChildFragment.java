/*
 * Shows one home-page tab as a paged list: refreshData resets to page one and replaces the
 * adapter's items, and the list's load-more callback appends the next page while hasMore is true.
 * The tab name decides the request: the 关注 tab uses the follow endpoint and sends nothing when no
 * user is logged in, 推荐 uses the recommend endpoint without a category, and every other tab sends
 * its classifyId as tagclassifyId to the recommend endpoint. A skeleton placeholder bound in
 * initViews is hidden, when loadingVisible says it is showing, once loadData gets a response or
 * skips the request. Refreshes start from onResume and when the tab becomes visible, and tapping
 * an item opens a detail screen chosen by the item's union type.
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

import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.CourseDetailesActivity;
import com.zennorel.masterleague.activity.DynamicImageDetailesActivity;
import com.zennorel.masterleague.activity.DynamicVideoDetailesActivity;
import com.zennorel.masterleague.activity.EssayDetailesActivity;
import com.zennorel.masterleague.activity.ImageTextLiveDetailesActivity;
import com.zennorel.masterleague.activity.VideoPlayDetailesActivity;
import com.zennorel.masterleague.adapter.HomePagerChildAdapter;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.HomePageListBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.DeviceIdUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * 首页列表-子页面
 */
public class HomePageChildFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener {

    Unbinder unbinder;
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
     * 1-based page to request next; refreshData resets it to 1 and each successful response
     * advances it.
     */
    private int pageNum = 1;
    /**
     * Stays false until a response sets it, so a load-more before the first page has loaded stops
     * without a request.
     */
    private boolean hasMore = false;
    /**
     * Sent only for tabs other than 推荐 and 关注.
     */
    private int classifyId = 0;//页签id
    private SkeletonScreen loader;
    /**
     * Makes the first setUserVisibleHint call a no-op; later calls can trigger a refresh.
     */
    private boolean skipVisibleHint = true;
    private HomePagerChildAdapter adapter;

    /**
     * Android uses the no-arg form when it recreates the fragment; it leaves classifyId 0 and
     * tabName null, so loadData treats the fragment as a category tab and sends tagclassifyId 0 to
     * the recommend endpoint.
     */
    public HomePageChildFragment() {
    }

    private String tabName;

    public HomePageChildFragment(int classfyId, String tabName) {
        classifyId = classfyId;
        this.tabName = tabName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the view returned by the superclass.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * isRefresh chooses replace or append and which list-state calls run; both callers pass the
     * classifyId field.
     */
    private void loadData(boolean isRefresh, int classifyId) {
        //如果是“关注”并且未登录,则不请求接口
        if ("关注".equals(tabName) && !MyApplication.getInstance().isLoggedIn()) {
            // No request is made for a logged-out 关注 tab: the placeholder is hidden, the adapter
            // emptied and the empty view hidden as well.
            if (loadingVisible) {
                loader.hide();
            }
            loadingVisible = false;
            baseView.initView();
            setLoading(true);
            adapter.setItemList(null);
            hideEmptyView();
            return;
        }
        setLoading(false);
        // params is reused between calls, so it is cleared first and only this request's keys are
        // sent.
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("clientId", DeviceIdUtils.getDeviceId(getContext()));
        if (!"推荐".equals(tabName) && !"关注".equals(tabName)) {
            params.put("tagclassifyId", Integer.toString(classifyId));
        }
        String url = "关注".equals(tabName) ? "/indexPage/indexFollow" : "/indexPage/recommend";
        //列表
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, url,
                ProtocolManager.HttpMethod.GET, HomePageListBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String message, int errorCode) {
                        // A response can arrive after onDestroyView has unbound the views; a null
                        // wrvList then means there is nothing left to update.
                        if (wrvList == null) {
                            return;
                        }
                        if (loadingVisible) {
                            loader.hide();
                        }
                        loadingVisible = false;
                        // A failed refresh ends the list's loading state; a failed load-more only
                        // stops the load-more.
                        if (isRefresh) {
                            baseView.initView();
                            wrvList.setIsLoadingDatah(false);
                        } else {
                            wrvList.stopLoadMore();
                        }
                        // On the 关注 tab, error code 717 shows the empty view with its own text;
                        // every other failure shows the server message as a toast.
                        if (errorCode == 717 && "关注".equals(tabName)) {
                            showEmptyView();
                            emptyText.setText("您还没有关注任何人");
                        } else {
                            ToastUtil.showInfoToast(message);
                        }
                    }

                    @Override
                    public void success(Object bean) {
                        if (wrvList == null) {
                            return;
                        }
                        if (loadingVisible) {
                            loader.hide();
                        }
                        loadingVisible = false;
                        if (isRefresh) {
                            baseView.initView();
                        } else {
                            wrvList.stopLoadMore();
                        }
                        // A null bean skips every list update, though the placeholder and loading
                        // states above have already been reset.
                        HomePageListBean addressBean = (HomePageListBean) bean;
                        if (addressBean != null) {
                            // Example: with totalPages 3 and pageNum 1, hasMore is true; after
                            // page 3 it is false, because pageNum is compared before it is
                            // advanced.
                            int totalPages = getTotalPages(addressBean.getTotal(), pageSize);
                            hasMore = totalPages > pageNum;
                            List<HomePageListBean.DataBean> data = addressBean.getData();
                            if (isRefresh) {
                                baseView.initView();
                                wrvList.setIsLoadingDatah(false);
                                // An empty first page shows the empty view, marks no more data and
                                // clears the adapter.
                                if (data == null || data.size() == 0) {
                                    showEmptyView();
                                    wrvList.showNoMoreData(true);
                                    adapter.setItemList(null);
                                } else {
                                    hideEmptyView();
                                    adapter.replaceItems(data);
                                    // Advanced only when the refresh returned items, so an empty
                                    // refresh leaves pageNum at 1.
                                    pageNum++;
                                }
                            } else {
                                // On load-more the page number advances even when that page came
                                // back empty.
                                pageNum++;
                                if (data == null || data.size() == 0) {
                                    wrvList.showNoMoreData(true);
                                } else {
                                    wrvList.stopLoadMore();
                                    adapter.addItems(data);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Runs only once views are bound, and then either for a logged-out 关注 tab, so its list is
     * cleared, or when a user is logged in and the root view is visible; a logged-out user on any
     * other tab gets no refresh from here.
     */
    public void refreshIfVisible() {
        //若关注-未登录，则也刷新
        if (wrvList != null && (("关注".equals(tabName) && !MyApplication.getInstance().isLoggedIn()) || (MyApplication.getInstance().isLoggedIn() && rootView.getVisibility() == View.VISIBLE))) {
            refreshData();
        }
    }

    @Override
    protected void refreshData() {
        // Restarts paging from page 1 and resets the list's finish and loading flags before the
        // request goes out.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadData(true, classifyId);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The first call returns before super, so the superclass never sees it.
        if (skipVisibleHint) {
            skipVisibleHint = false;
            return;
        }

        // This can arrive before onCreateView; refreshIfVisible then does nothing because wrvList
        // is still null.
        if (isVisibleToUser) {
            refreshIfVisible();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initViews() {
        adapter = new HomePagerChildAdapter(getContext());
        // A span count of 1 gives a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        wrvList.setLayoutManager(layoutManager);
        // Shows 5 shimmering loading_home_essay_item rows in place of the adapter until
        // loader.hide() in loadData puts the real adapter back.
        loader = Skeleton.bind(wrvList).adapter(adapter)
                .shimmer(true).angle(10).color(R.color.loading_line_bg).frozen(true).duration(1200).count(5)
                .load(R.layout.loading_home_essay_item).show();
        adapter.setItemClickListener(this);
        // No load-more listener exists until the first scroll-state change, and each later change
        // installs a fresh one.
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        // With no more pages only the loading state is stopped and no request is
                        // made.
                        if (hasMore) {
                            loadData(false, classifyId);
                        } else {
                            wrvList.stopLoadMore();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommended_essay_home;
    }

    private Intent in;

    @Override
    public void onItemClick(View view, int position) {
        // The adapter must put the item's DataBean in the clicked view's tag; position is not
        // used, and a view with no tag does nothing.
        HomePageListBean.DataBean dataBean = (HomePageListBean.DataBean) view.getTag();
        if (dataBean != null) {
            // Types 1 to 4 each open a different screen and pass the item id under that screen's
            // own extra key; any other type opens nothing.
            switch (dataBean.getUnionType()) {
                case 1://文章
                    in = new Intent(getContext(), EssayDetailesActivity.class);
                    in.putExtra("aid", dataBean.getId());
                    startActivity(in);
                    break;
                case 2://直播
                    in = new Intent(getContext(), dataBean.getLiveType() == 0 ? VideoPlayDetailesActivity.class : ImageTextLiveDetailesActivity.class);
                    in.putExtra("LiveID", dataBean.getId());
                    startActivity(in);
                    break;
                case 3://课程
                    in = new Intent(getContext(), CourseDetailesActivity.class);
                    in.putExtra("ID", dataBean.getId());
                    in.putExtra("IsSingleCourse", dataBean.getCourseType() == 0);  //0：单课
                    startActivity(in);
                    break;
                case 4://动态
                    in = new Intent(getContext(), dataBean.getDynamicType() == 0 ? DynamicImageDetailesActivity.class : DynamicVideoDetailesActivity.class);
                    in.putExtra("ID", dataBean.getId());
                    startActivity(in);
                    break;
            }
        }
    }

    /**
     * Returning false leaves long presses unconsumed.
     */
    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }
}
