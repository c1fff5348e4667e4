/*
 * Shows one user's published dynamics in a two-column staggered grid, loaded page by page from
 * /dynamic/queryDynamic. refresh loads page one, and the load-more listener set in setupList loads
 * later pages; both share pageNum and hasMore with the loadDynamics callbacks. scrollToDynamic
 * looks for the dynamic whose id is targetId, counting items in itemIndex across pages. When the
 * target is not in the items it was given, it asks loadDynamics for the next page with scrolling
 * on, so the search chains page after page until the id is found or an empty page ends it.
 * EventBus messages remove deleted items, reload the list after an edit and switch pull-to-refresh
 * on or off.
 */
package com.zennorel.masterleague.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.DynamicImageDetailesActivity;
import com.zennorel.masterleague.activity.DynamicVideoDetailesActivity;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.PeopleInfoDetailesDynamicdAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.HomeDynamicRecommendedBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.CenterTextView;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.LinkedList;
import java.util.List;

public class PeopleInfoDetailesDynamicFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener {
    private PeopleInfoDetailesDynamicdAdapter adapter;
    private HomeDynamicFragment parentFragment;
    private SkeletonScreen loader;
    /**
     * Next page to request, starting at 1; a non-empty refresh and every load-more reply advance
     * it by one.
     */
    private int pageNum = 1;
    /**
     * True while the reply's page count exceeds the page just requested; onLoadMore fetches only
     * when it is set.
     */
    private boolean hasMore = false;
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    Unbinder unbinder;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_btn)
    TextView emptyBtn;
    @BindView(R.id.ptr_framelayout)
    PtrClassicFrameLayout ptrFramelayout;
    @BindView(R.id.tv_just_look)
    public CenterTextView tvJustLook;
    private int userId;
    /**
     * Items of the last page received, not the whole list; the adapter holds the full list.
     */
    private List<HomeDynamicRecommendedBean.DataBean> dynamics;
    /**
     * Running count of items checked by the current scroll search, carried across pages so that
     * the match position counts from the first item of the list.
     */
    int itemIndex = 0;
    /**
     * Id of the dynamic to scroll to; it is also handed to the adapter in setupList.
     */
    private int targetId;
    /**
     * Set when a search should stop, either on a match or on an empty page; scrollToDynamic clears
     * it again before returning.
     */
    boolean scrollTargetFound;

    public PeopleInfoDetailesDynamicFragment() {
        super();
    }

    /**
     * These ids would be lost when the system recreates the fragment through the no-argument
     * constructor, so onSaveInstanceState keeps them and onCreate reads them back.
     */
    public PeopleInfoDetailesDynamicFragment(int userId, int targetId) {
        super();
        this.userId = userId;
        this.targetId = targetId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate; the current field value is the fallback when a key is
        // absent.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getInt("peopleInfoDynamicUserId", userId);
            targetId = savedInstanceState.getInt("peopleInfoDynamicTargetId", targetId);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("peopleInfoDynamicUserId", userId);
        outState.putInt("peopleInfoDynamicTargetId", targetId);
    }

    /**
     * Builds the query in the shared params map, which is cleared first so keys from an earlier
     * request never leak in. The status is fixed at 2. userId is set through the constructor and
     * restored from saved state.
     */
    private void loadDynamics(boolean refresh, boolean scrollToDynamic) {
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("userId", Integer.toString(userId));
        params.put("status", Integer.toString(2));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/dynamic/queryDynamic", ProtocolManager.HttpMethod.GET, HomeDynamicRecommendedBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String errorinfo, int errorCode) {
                // The skeleton placeholders cover the list only until the first reply, success or
                // failure, so they are hidden once and isFirstLoad is cleared.
                if (isFirstLoad) {
                    loader.hide();
                }
                isFirstLoad = false;
                // Ends whichever spinner started the request: the pull-to-refresh header for a
                // refresh, the load-more footer otherwise.
                if (refresh) {
                    refreshLayout.refreshComplete();
                    wrvList.setIsLoadingDatah(false);
                } else {
                    wrvList.loadMoreComplete();
                }
                ToastUtil.showInfoToast(errorinfo);
            }

            @Override
            public void success(Object object) {
                if (isFirstLoad) {
                    loader.hide();
                }
                isFirstLoad = false;
                if (refresh) {
                    refreshLayout.refreshComplete();
                } else {
                    wrvList.loadMoreComplete();
                }
                HomeDynamicRecommendedBean bean = (HomeDynamicRecommendedBean) object;
                if (bean != null) {
                    // hasMore compares the page count with the page just requested, before pageNum
                    // is advanced. With a page count of 3, pages 1 and 2 leave more to load and
                    // page 3 does not.
                    pageCount = getPageCount(bean.getTotal(), pageSize);
                    hasMore = pageCount > pageNum;
                    dynamics = bean.getData();
                    if (refresh) {
                        refreshLayout.refreshComplete();
                        wrvList.setIsLoadingDatah(false);
                        // An empty first page clears the list and marks the search as ended.
                        if (dynamics == null || dynamics.size() == 0) {
                            showEmpty();
                            wrvList.setNoMore(true);
                            adapter.setItemList(null);
                            scrollTargetFound = true;
                        } else {
                            showContent();
                            adapter.replaceItems(dynamics);
                            // Advanced only when data came back, so a refresh that returned
                            // nothing asks for page 1 again next time.
                            pageNum++;
                            if (scrollToDynamic) {
                                scrollToDynamic(dynamics);
                            }
                        }
                    } else {
                        // Advanced even for an empty page; that page also sets no-more, so the
                        // footer stops asking.
                        pageNum++;
                        if (dynamics == null || dynamics.size() == 0) {
                            wrvList.setNoMore(true);
                            // An empty page ends a chained scroll search. With the flag set, the
                            // call below finds nothing and resets itemIndex instead of requesting
                            // yet another page.
                            scrollTargetFound = true;
                        } else {
                            wrvList.loadMoreComplete();
                            adapter.addItems(dynamics);
                        }
                        // A chained search continues here with only the new page, relying on
                        // itemIndex still holding the count of the earlier pages.
                        if (scrollToDynamic) {
                            scrollToDynamic(dynamics);
                        }
                    }
                } else {
                    // A null reply also ends the search, so its state is cleared.
                    scrollTargetFound = false;
                    itemIndex = 0;
                }
            }
        });
    }

    /**
     * Adds one to itemIndex per item and, at the first item whose id equals targetId, scrolls that
     * item to the top at position itemIndex minus one. For example, a first page of 10 items with
     * no match leaves itemIndex at 10 and requests the next page. If the target is third on that
     * page, itemIndex reaches 13 and position 12 is shown. A null list resets the search.
     */
    public void scrollToDynamic(List<HomeDynamicRecommendedBean.DataBean> localDynamics) {
        if (localDynamics == null) {
            scrollTargetFound = false;
            itemIndex = 0;
            return;
        }
        for (HomeDynamicRecommendedBean.DataBean dynamicsBean : localDynamics) {
            itemIndex++;
            if (dynamicsBean.getId() == targetId) {
                ((StaggeredGridLayoutManager) wrvList.getLayoutManager()).scrollToPositionWithOffset(itemIndex - 1, 0);
                itemIndex = 0;
                scrollTargetFound = true;
                break;
            }
        }
        // Not found: fetch the next page with scrolling on, whose reply calls back into this
        // method with that page.
        if(!scrollTargetFound){
            loadDynamics(false,true);
        } else {
            itemIndex = 0;
        }
      // Cleared on every exit, so the next call, including the one made by a pending page reply,
      // starts with the flag down unless an empty page sets it.
      scrollTargetFound = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields and the click handler; the returned Unbinder is kept in
        // unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_peopleinfo_dynamic;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in setupList.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(Object event) {
        if (event instanceof EventBusMsg) {
            EventBusMsg msg = (EventBusMsg) event;
            // A deletion reported by either detail screen or by the other list removes the first
            // loaded item with that id and redraws; nothing changes if the id is not loaded.
            if ((msg.from.equals("DynamicImageDetailesActivity") || msg.from.equals("DynamicVideoDetailesActivity") || msg.from.equals("AlreadyDynamicFragment")) && msg.to.equals("deleteDynamic")) {
                LinkedList<HomeDynamicRecommendedBean.DataBean> lists = adapter.getItems();
                if (lists != null) {
                    for (int i = 0; i < lists.size(); i++) {
                        if (msg.dynamicID == lists.get(i).getId()) {
                            adapter.removeItem(i);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            } else if (msg.from.equals("CreateDynamicActivity") && msg.to.equals("EditDynamic")) {
                //编辑完成，刷新动态列表
                refresh();
            } else if (msg.from.equals("PeopleInfoDetailes") && msg.to.equals("ChildFragment")) {
                // The parent screen decides whether this child list may be pulled to refresh.
                if (msg.isRefresh) {
                    ptrFramelayout.setEnabled(true);
                } else {
                    ptrFramelayout.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // The adapter is expected to store each item's bean as the view tag; a view without one is
        // ignored.
        HomeDynamicRecommendedBean.DataBean dataBean = (HomeDynamicRecommendedBean.DataBean) v.getTag();
        if (dataBean != null) {
            // Type 0 opens the image detail screen; every other type opens the video detail
            // screen.
            Intent intent = new Intent(getContext(), dataBean.getType() == 0 ? DynamicImageDetailesActivity.class : DynamicVideoDetailesActivity.class);
            intent.putExtra("ID", dataBean.getId());
            startActivity(intent);
            // After the detail screen opens, every item's edit flag is turned off and the grid is
            // redrawn.
            for (HomeDynamicRecommendedBean.DataBean item : adapter.getItems()) {
                item.setShowEdite(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    protected void refresh() {
        // Starts over at page 1 and clears the load-finished flag so that load-more can run again
        // after the reply.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadDynamics(true, false);
    }

    @Override
    protected void setupList() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        parentFragment = (HomeDynamicFragment) getParentFragment();
        adapter = new PeopleInfoDetailesDynamicdAdapter(getContext(), this, targetId);
        // Two vertical columns. GAP_HANDLING_NONE stops the layout from moving items to fill gaps
        // on its own, which is why span assignments are recomputed in the scroll listener.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        wrvList.setLayoutManager(layoutManager);
        // Five shimmering placeholder items stand in for the list until the first reply hides
        // them.
        loader = Skeleton.bind(wrvList).adapter(adapter).shimmer(true).angle(10).color(R.color.loading_line_bg).frozen(true).duration(1200).count(5).load(R.layout.loading_dynamic_item).show();
        adapter.setItemClickListener(this);
        //滚动状态变化时刷新布局管理器并设置加载更多监听
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Recomputes the span assignments on every scroll state change so that gaps left
                // between the columns can close.
                layoutManager.invalidateSpanAssignments();
                // The load-more listener is set again on every scroll state change. onLoadMore
                // requests the next page only while hasMore holds and otherwise just ends the
                // footer.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasMore) {
                            loadDynamics(false, false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });
    }

    @OnClick(R.id.tv_just_look)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.tv_just_look){
            // Starts the search from every item the adapter holds, so positions count from the
            // first page.
            scrollTargetFound = false;
            itemIndex = 0;
            scrollToDynamic(adapter.getItems());
        }
    }
}
