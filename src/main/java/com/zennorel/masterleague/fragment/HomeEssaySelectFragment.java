/*
 * Shows a paged, pull-to-refresh list of selected essays under an auto-playing banner header, with
 * shimmer placeholders covering the list and the banner until their first responses arrive.
 * initView registers for EventBus, starts one refresh and sets up the header, placeholders and
 * adapter. onRefresh resets paging and requests both the essays and the banners, and scrolling
 * installs a load-more listener that fetches further pages while hasNextPage is true. Both
 * requests share the inherited params map and clear it before filling it. Tapping an essay records
 * its position and opens the detail screen; a later EventBus message from that screen writes the
 * new comment count back into the item at that position.
 */
package com.zennorel.masterleague.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.EssayDetailesActivity;
import com.zennorel.masterleague.activity.MasterSelectiveSignUpDeatilesActivity;
import com.zennorel.masterleague.activity.XieYiActivity;
import com.zennorel.masterleague.adapter.HomeEssaySelectAdapter;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.BannerBean;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.HomeEssaySelectBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;
import com.zennorel.masterleague.view.bannerGallery.BannerViewPager;
import com.zennorel.masterleague.view.bannerGallery.PtrClassicRefreshLayout;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.List;

public class HomeEssaySelectFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener {

    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    @BindView(R.id.ptr_framelayout)
    PtrClassicRefreshLayout ptrFramelayout;
    Unbinder unbinder;
    private Intent intent;
    private BannerViewPager mBannerViewPager;
    private View headerView;

    /**
     * Next page to request, starting at 1. onRefresh resets it to 1. It advances after a refresh
     * that returned items and after every load-more response.
     */
    private int pageNum = 1;
    /**
     * Set from the total count in each successful essay response. It decides whether load-more
     * asks for another page or just ends the loading state.
     */
    private boolean hasNextPage = false;
    /**
     * Holds only the page from the latest essay response; the adapter keeps the accumulated items.
     */
    private List<HomeEssaySelectBean.DataBean.ListBean> essayList;
    private HomeEssaySelectAdapter adapter;
    private ArrayList<String> bannerUrls;
    /**
     * List placeholder, hidden on the first essay response, success or failure, guarded by the
     * inherited loadPending flag.
     */
    private SkeletonScreen mMLoadingController;
    /**
     * Stays true until the first banner response, so the banner placeholder is hidden only on that
     * first response.
     */
    protected boolean bannerPending = true;
    /**
     * The viewType value passed to onItemClick for the last tapped essay. It is used as an index
     * into the adapter's items when the detail screen reports a new comment count.
     */
    private int clickedPosition = 0;
    private SkeletonScreen bannerLoadingController;

    public HomeEssaySelectFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);

        return inflate;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so this fragment stops receiving messages once
        // its view is destroyed.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every posted object but acts only on an EventBusMsg sent from EssayDetailesActivity
     * to this fragment. It updates the comment count of the item at clickedPosition and redraws
     * the list. Example: tapping the third essay stores 2, and a message with commentsNum 5 then
     * sets item 2's count to 5.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(Object t) {

        if (t instanceof EventBusMsg) {
            EventBusMsg msg = (EventBusMsg) t;
            if (msg.from.equals("EssayDetailesActivity") && msg.to.equals("HomeEssaySelectFragment")) {
                List<HomeEssaySelectBean.DataBean.ListBean> items = adapter.copyItems();
                // Skips the update when the list is empty, for example after a refresh that
                // returned nothing.
                if (items != null && items.size() != 0) {
                    HomeEssaySelectBean.DataBean.ListBean recode = items.get(clickedPosition);
                    if (recode != null) {
                        recode.setCommentCounts(msg.commentsNum);
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_essay_home;
    }

    @Override
    protected void initView() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        ptrFramelayout.autoRefresh(true);//自动刷新一次
        // The banner lives in a header view added to the list, so it scrolls together with the
        // essays.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_select_header_banner, null);
        mBannerViewPager = headerView.findViewById(R.id.banner);
        wrvList.addHeaderView(headerView);

        bannerLoadingController = Skeleton.bind(mBannerViewPager)
                .load(R.layout.loading_home_essay_banner)
                .duration(1200)
                .shimmer(true)
                .color(R.color.loading_line_bg)
                .angle(10)
                .show();

        adapter = new HomeEssaySelectAdapter(getContext());
        // Shows five shimmering placeholder rows in place of the real adapter. The real adapter is
        // handed to the skeleton so that it is put back when the skeleton is hidden.
        mMLoadingController = Skeleton.bind(wrvList)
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
        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager recyclerViewLayoutManager = new GridLayoutManager(getContext(), 1);
        wrvList.setLayoutManager(recyclerViewLayoutManager);

        //监听recyclerview不在加载数据就加载完成
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A fresh load-more listener is installed on every scroll state change. It
                // requests the next page only while hasNextPage is true; otherwise it just ends
                // the load-more state.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasNextPage) {
                            loadEssays(false);
                        } else {
                            wrvList.loadComplete();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onRefresh() {
        // Resets paging and the list's finished and loading flags before requesting the first page
        // and the banners.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadEssays(true);
        loadBanners();
    }

    /**
     * Requests page pageNum of size pageSize. isRefresh decides whether the response replaces the
     * list or is appended to it.
     */
    private void loadEssays(final boolean isRefresh) {
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/article/getCarefullArticle", ProtocolManager.HttpMethod.GET, HomeEssaySelectBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int errorStatus) {
                if (loadPending) {
                    mMLoadingController.hide();
                    loadPending = false;
                }
                // A failed refresh still ends the loading state. A failed load-more only ends the
                // footer loading and leaves pageNum unchanged, so the next load-more asks for the
                // same page again.
                if (isRefresh) {
                    stateView.showContent();
                    wrvList.setIsLoadingDatah(false);
                } else {
                    wrvList.loadComplete();
                }
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object bean) {
                if (loadPending) {
                    mMLoadingController.hide();
                    loadPending = false;
                }
                if (isRefresh) {
                    stateView.showContent();
                    wrvList.setIsLoadingDatah(false);
                } else {
                    wrvList.loadComplete();
                }

                HomeEssaySelectBean homeEssaySelectBean = (HomeEssaySelectBean) bean;
                // A null bean or null data leaves the list as it was; the loading state has
                // already been ended above.
                if (homeEssaySelectBean == null) {
                    return;
                }
                HomeEssaySelectBean.DataBean data = homeEssaySelectBean.getData();
                if (data == null) {
                    return;
                }
                // Ceiling division of the total by pageSize. Example: a total of 23 with pageSize
                // 10 gives 23/10 + 1 = 3 pages, while a total of 20 gives exactly 2.
                pageCount = data.getTotal() % pageSize == 0 ? data.getTotal() / pageSize : data.getTotal() / pageSize + 1;
                // pageNum still holds the page just fetched, so more pages remain only if
                // pageCount is larger. With 3 pages, fetching page 3 sets hasNextPage to false.
                if (pageCount > pageNum) {
                    hasNextPage = true;
                } else {
                    hasNextPage = false;
                }
                essayList = data.getList();
                if (isRefresh) {
                    stateView.showContent();
                    wrvList.setIsLoadingDatah(false);
                    // An empty first page shows the empty view, marks no more data and clears the
                    // adapter. Otherwise the page replaces any earlier items and the next request
                    // targets page 2.
                    if (essayList == null || essayList.size() == 0) {
                        showEmptyView();
                        wrvList.setNoMoreData(true);
                        adapter.setItemList(null);
                    } else {
                        hideEmptyView();
                        adapter.replaceItems(essayList);
                        pageNum++;
                    }

                } else {
                    // Load-more advances pageNum even when the page comes back empty; the empty
                    // case then only flags no more data, while a non-empty page is appended.
                    pageNum++;
                    if (essayList == null || essayList.size() == 0) {
                        wrvList.setNoMoreData(true);
                    } else {
                        wrvList.loadComplete();
                        adapter.addItems(essayList);
                    }
                }
            }
        });
    }

    /**
     * 获取banner
     */
    public void loadBanners() {
        params.clear();
        params.put("type", "app");
        params.put("region", "文章");
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/OperateImg/listCpOperateImg", ProtocolManager.HttpMethod.GET, BannerBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int errorStatus) {
                // Like the list placeholder, the banner placeholder is hidden on the first
                // response, whether it succeeds or fails.
                if (bannerPending) {
                    bannerLoadingController.hide();
                    bannerPending = false;
                }
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object bean) {
                if (bannerPending) {
                    bannerLoadingController.hide();
                    bannerPending = false;
                }
                BannerBean homeBanner = (BannerBean) bean;
                if (homeBanner == null)
                    return;

                List<BannerBean.DataBean> banners = homeBanner.getData();
                if (banners == null || banners.size() == 0) {
                    return;
                }
                // The URLs keep the response order, so pager position i matches banners.get(i) in
                // the click handler below.
                bannerUrls = new ArrayList<>();
                for (int i = 0; i < banners.size(); i++) {
                    bannerUrls.add(banners.get(i).getPicture());
                }
                // Old pages are removed before the pager is rebuilt, so each refresh replaces the
                // banners instead of adding to them.
                mBannerViewPager.removeAllViews();
                mBannerViewPager
                        .initBannerWithScale(bannerUrls, true, 0.3f)
                        .setPageSpacing(0, 0)
                        .setDefaultIndicators(9)
                        .startAutoPlay(3)
                        .setIndicatorBottomPadding(5)
                        .setCornerRadius(15)
                        .attachView()
                        .setOnPageClickListener(new BannerViewPager.PageClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // routeType picks the target. A value of 1 opens the essay detail
                                // with the banner's aid, 2 opens XieYiActivity with the banner's
                                // url, and 3 opens MasterSelectiveSignUpDeatilesActivity in
                                // selective mode. Any other value does nothing.
                                int routeType = banners.get(position).getRouteType();
                                //根据routeType跳转到不同页面
                                if (routeType == 1) {
                                    intent = new Intent(getContext(), EssayDetailesActivity.class);
                                    intent.putExtra("aid", banners.get(position).getAid());
                                    intent.putExtra("TAG", "BANNER");
                                } else if (routeType == 2) {
                                    //打开协议
                                    intent = new Intent(getContext(), XieYiActivity.class);
                                    intent.putExtra("url", banners.get(position).getUrl());
                                    intent.putExtra("from", "BANNER");
                                } else if (routeType == 3) {
                                    intent = new Intent(getContext(), MasterSelectiveSignUpDeatilesActivity.class);
                                    intent.putExtra("isSelective", true);
                                } else {
                                    return;
                                }
                                startActivity(intent);
                            }
                        });
            }
        });
    }

    /**
     * Takes the tapped essay from the view's tag and ignores a view without one. It stores
     * viewType as clickedPosition so the comment count can be written back later, and it tells the
     * detail screen which screen opened it.
     */
    @Override
    public void onItemClick(View view, int viewType) {
        HomeEssaySelectBean.DataBean.ListBean bean = (HomeEssaySelectBean.DataBean.ListBean) view.getTag();
        if (bean != null) {
            clickedPosition = viewType;
            intent = new Intent(getContext(), EssayDetailesActivity.class);
            intent.putExtra("aid", bean.getId());
            intent.putExtra("userid", bean.getUserid());
            intent.putExtra("FROM", "HomeEssaySelectFragment");
            intent.putExtra("TYPE", "published");//默认为发布
            startActivity(intent);
        }
    }

    /**
     * Long presses are not consumed.
     */
    @Override
    public boolean onItemLongClick(int viewType) {
        return false;
    }
}
