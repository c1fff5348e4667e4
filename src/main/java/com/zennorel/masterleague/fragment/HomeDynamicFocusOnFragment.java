/*
 * Shows the current user's followed-dynamics feed as a two-column staggered grid with
 * pull-to-refresh, load-more paging, likes and navigation to detail screens. reloadData resets
 * paging and calls loadPage, whose callback either replaces the adapter items on a refresh or
 * appends them on a load-more, then advances pageNum and hasNextPage. The load-more listener
 * checks hasNextPage before asking for the next page. An EventBus subscription, active from
 * initViews until onDestroyView, removes an item that another screen reports as deleted and
 * reloads the feed after an edit.
 */
package com.zennorel.masterleague.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.DynamicImageDetailesActivity;
import com.zennorel.masterleague.activity.DynamicVideoDetailesActivity;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.HomeDynamicFocusOnAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.HomeDynamicRecommendedBean;
import com.zennorel.masterleague.bean.LikeDynamicBean;
import com.zennorel.masterleague.bean.data.LikeDynamicData;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.alibaba.fastjson.JSON;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * 动态首页的关注列表
 */
public class HomeDynamicFocusOnFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener, HomeDynamicFocusOnAdapter.DynamicLikeListener {

    /**
     * Filled in onCreateView and cleared by unbinder in onDestroyView, so these views are null
     * outside that window.
     */
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_btn)
    TextView emptyBtn;
    Unbinder unbinder;
    @BindView(R.id.ptr_framelayout)
    PtrClassicFrameLayout ptrFramelayout;

    /**
     * Next page to request, starting at 1; reloadData resets it, and each non-null successful
     * response except an empty refresh advances it by one.
     */
    private int pageNum = 1;
    /**
     * Computed from the last response before pageNum is advanced; the load-more listener requests
     * another page only while this is true.
     */
    private boolean hasNextPage = false;
    private HomeDynamicFragment parentFragment;
    private HomeDynamicFocusOnAdapter adapter;
    /**
     * Skeleton placeholder over the list from initViews until the first response; both callbacks
     * hide it only while the inherited loadingShown flag is set, then clear the flag.
     */
    private SkeletonScreen loadingHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommended_dynamic_home;
    }

    /**
     * Requests page pageNum of dynamics from users the current user follows; isRefresh decides
     * whether the result replaces the list or is appended. The inherited params map is cleared
     * first so keys from an earlier request are not resent.
     */
    private void loadPage(final boolean isRefresh) {
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("status", Integer.toString(2));
        params.put("followUserId", Integer.toString(MyApplication.getInstance().getUserId()));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/dynamic/queryDynamic", ProtocolManager.HttpMethod.GET, HomeDynamicRecommendedBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code_status) {
                if (loadingShown) {
                    loadingHelper.hide();
                }
                loadingShown = false;
                // A failed refresh ends the pull-to-refresh and turns off the loading-data flag
                // that reloadData set; a failed load-more only ends loading, and the items already
                // shown stay.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                    wrvList.setIsLoadingDatah(false);
                } else {
                    wrvList.finishLoading();
                }
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object t) {
                if (loadingShown) {
                    loadingHelper.hide();
                }
                loadingShown = false;
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    wrvList.finishLoading();
                }
                HomeDynamicRecommendedBean dataTypeBean = (HomeDynamicRecommendedBean) t;
                if (dataTypeBean != null) {
                    totalPages = calcTotalPages(dataTypeBean.getTotal(), pageSize);
                    // Example: with totalPages 3, the refresh for page 1 gives 3 > 1, true; the
                    // load-more for page 3 gives 3 > 3, false, after which onLoadMore only
                    // finishes loading.
                    hasNextPage = totalPages > pageNum;

                    List<HomeDynamicRecommendedBean.DataBean> datas = dataTypeBean.getData();
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        wrvList.setIsLoadingDatah(false);
                        // An empty first page shows the empty view with its prompt, marks the list
                        // as having no more data and clears the adapter, returning before pageNum
                        // is advanced.
                        if (datas == null || datas.size() == 0) {
                            showEmptyView();
                            emptyText.setText("\u826f\u597d\u7684\u5173\u6ce8\u4e60\u60ef\u662f\u6210\u529f\u7684\u5f00\u59cb\u54e6~");
                            wrvList.showNoMoreData(true);
                            adapter.setItemList(null);
                            return;
                        }
                        showContent();
                        adapter.replaceItems(datas);
                        pageNum++;
                    } else {
                        // pageNum advances even for an empty page; that page then marks the end of
                        // the list instead of adding items.
                        pageNum++;
                        if (datas == null || datas.size() == 0) {
                            wrvList.showNoMoreData(true);
                            return;
                        }
                        wrvList.finishLoading();
                        adapter.addItems(datas);
                    }
                } else {
                    // A null response to a refresh is handled like an empty refresh; a null
                    // response to a load-more keeps the items already loaded.
                    if (isRefresh) {
                        showEmptyView();
                        emptyText.setText("\u826f\u597d\u7684\u5173\u6ce8\u4e60\u60ef\u662f\u6210\u529f\u7684\u5f00\u59cb\u54e6~");
                        wrvList.showNoMoreData(true);
                        adapter.setItemList(null);
                    }
                }
            }
        });
    }

    /**
     * 点赞
     */
    public void likeDynamic(final int position, final HomeDynamicRecommendedBean.DataBean dataBean) {
        // The request body is the item's id plus a fixed type value, serialised to JSON with
        // fastjson; the item changes only if the server answers with a non-null bean.
        LikeDynamicData likeDynamicData = new LikeDynamicData();
        likeDynamicData.setAid(dataBean.getId());
        likeDynamicData.setType(4);
        ProtocolHelp.getInstance(getContext()).protocolHelp(JSON.toJSONString(likeDynamicData), "/dynamic/addThumbs", ProtocolManager.HttpMethod.POST, LikeDynamicBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code_status) {
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object t) {
                LikeDynamicBean dataTypeBean = (LikeDynamicBean) t;
                if (dataTypeBean != null) {
                    // Setting isThumbs to 1 and redrawing only this position makes onLikeClick
                    // treat later taps as already liked, with no second request.
                    dataBean.setIsThumbs(1);
                    adapter.notifyItemChanged(position);
                    ToastUtil.showSuccessToast("\u611f\u8c22\u60a8\u7684\u8ba4\u53ef");
                }
            }
        });
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The clicked item's data comes from the view's tag, not from position; a null tag makes
        // the click do nothing. Type 0 opens the image detail screen, any other type the video
        // one, each receiving the id under the extra key ID.
        HomeDynamicRecommendedBean.DataBean dataBean = (HomeDynamicRecommendedBean.DataBean) view.getTag();
        if (dataBean != null) {
            Intent intent;
            if (dataBean.getType() == 0) {
                intent = new Intent(getContext(), DynamicImageDetailesActivity.class);
            } else {
                intent = new Intent(getContext(), DynamicVideoDetailesActivity.class);
            }
            intent.putExtra("ID", dataBean.getId());
            startActivity(intent);
        }
    }

    @Override
    protected void reloadData() {
        // Restarts paging at page 1 and clears the list's load-finished state before a refresh
        // request; the edit event uses it too.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadPage(true);
    }

    @Override
    protected void initViews() {
        // Paired with unregister in onDestroyView; EventBus throws if one object registers twice
        // without unregistering in between.
        EventBus.getDefault().register(this);
        // The cast needs this fragment's parent to be HomeDynamicFragment, as initTabs sets up;
        // any other parent throws ClassCastException.
        parentFragment = (HomeDynamicFragment) getParentFragment();
        adapter = new HomeDynamicFocusOnAdapter(getContext(), this);
        // Two vertical columns; setGapStrategy(0) is GAP_HANDLING_NONE, so the scroll listener
        // below recomputes span assignments itself.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        //解决item闪动
        layoutManager.setGapStrategy(0);
        wrvList.setLayoutManager(layoutManager);
        //loadingHelper
        loadingHelper = Skeleton.bind(wrvList).adapter(adapter)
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
                // Spans are reassigned on every scroll-state change. The load-more listener is
                // also set here, so it exists only after the first scroll-state change and is
                // replaced on each later one.
                layoutManager.invalidateSpanAssignments();
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        // hasNextPage from the last response decides between fetching page pageNum
                        // and just ending the load-more state.
                        if (hasNextPage) {
                            loadPage(false);
                        } else {
                            wrvList.finishLoading();
                        }
                    }
                });
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base view is inflated fills the @BindView fields; unbinder is the
        // handle onDestroyView uses to clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Subscribe
    public void onEventMainThread(Object object) {
        // Only EventBusMsg is handled, matched on its from and to strings, which must be non-null.
        // A delete from either detail screen or AlreadyDynamicFragment removes the loaded item
        // with id dynamicID; an edit from CreateDynamicActivity reloads the feed from page 1.
        if (object instanceof EventBusMsg) {
            EventBusMsg busMsg = (EventBusMsg) object;
            if ((busMsg.from.equals("DynamicImageDetailesActivity") || busMsg.from.equals("DynamicVideoDetailesActivity") || busMsg.from.equals("AlreadyDynamicFragment")) && busMsg.to.equals("deleteDynamic")) {
                LinkedList<HomeDynamicRecommendedBean.DataBean> items = adapter.getItems();
                if (items != null) {
                    for (int i = 0; i < items.size(); i++) {
                        HomeDynamicRecommendedBean.DataBean dataBean = items.get(i);
                        if (busMsg.dynamicID == dataBean.getId()) {
                            // Only the first item with a matching id is removed, and break stops
                            // the index loop right after the list has shrunk.
                            adapter.removeItem(i);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            } else if (busMsg.from.equals("CreateDynamicActivity") && busMsg.to.equals("EditDynamic")) {
                reloadData();
            }
        }
    }

    /**
     * 动态点赞的回调
     *
     * @param position 点赞的item的position
     * @param dataBean 点赞的item的数据
     */
    @Override
    public void onLikeClick(int position, HomeDynamicRecommendedBean.DataBean dataBean) {
        // An isThumbs of 1, from the loaded data or an earlier successful likeDynamic, means
        // already liked, so only a toast is shown and no request is sent.
        if (dataBean.getIsThumbs() != 1) {
            likeDynamic(position, dataBean);
        } else {
            ToastUtil.showSuccessToast("\u4eba\u7f8e\u5fc3\u5584~");
        }
    }
}
