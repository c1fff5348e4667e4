/*
 * Shows the home page's recommended dynamics as a paged two-column staggered list with
 * pull-to-refresh, a shimmering skeleton while the first page loads, and an empty view.
 * refreshData resets to page 1 and calls loadDynamicList. Its callback replaces the adapter's rows
 * on a refresh or appends them on a load-more, and sets pageNum and hasMoreData for the next
 * request. EventBus messages remove a deleted dynamic by id or reload the list after an edit. Row
 * taps open an image or video detail screen chosen by dynamic type, and a like tap posts a
 * thumbs-up and marks the row liked once the server answers.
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

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.DynamicImageDetailesActivity;
import com.zennorel.masterleague.activity.DynamicVideoDetailesActivity;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.HomeDynamicRecommendedAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.HomePageListBean;
import com.zennorel.masterleague.bean.LikeDynamicBean;
import com.zennorel.masterleague.bean.data.LikeDynamicData;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.DeviceIdUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.alibaba.fastjson.JSON;
import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * 首页—动态—推荐
 */
public class HomeDynamicRecommendedFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener, HomeDynamicRecommendedAdapter.OnLikeClickListener {
    /**
     * Set by ButterKnife in onCreateView and released in onDestroyView, which nulls the bound view
     * fields below.
     */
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
    private SkeletonScreen loader;
    private HomeDynamicFragment dynamicFragment;
    private HomeDynamicRecommendedAdapter adapter;
    /**
     * Page the next request asks for: it starts at 1, refreshData resets it to 1, and it advances
     * after a refresh that returned rows and after every load-more response that has a body.
     */
    private int pageNum = 1;
    /**
     * True while the page just answered is below the server's page count; while false, a load-more
     * gesture only ends the footer without sending a request.
     */
    private boolean hasMoreData = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recommended_dynamic_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void refreshData() {
        // Going back to page 1 and clearing the finished flag lets load-more work again after an
        // earlier load reached the last page; the callback then replaces rows instead of appending
        // them.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadDynamicList(true);
    }

    @Override
    protected void initViews() {
        // Each register(this) here is matched by unregister(this) in onDestroyView.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // The cast assumes the parent is a HomeDynamicFragment: any other parent type throws
        // ClassCastException here, and with no parent fragment the field is null.
        dynamicFragment = (HomeDynamicFragment) getParentFragment();
        adapter = new HomeDynamicRecommendedAdapter(getContext(), this);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL);
        // 0 is StaggeredGridLayoutManager.GAP_HANDLING_NONE, so the manager does not move items by
        // itself to close gaps between columns; the scroll listener calls
        // invalidateSpanAssignments so columns are assigned again.
        layoutManager.setGapStrategy(0);

        wrvList.setLayoutManager(layoutManager);
        // Shows five shimmering placeholder rows in place of the real adapter until loader.hide()
        // runs on the first response, which puts the real adapter back.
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
                layoutManager.invalidateSpanAssignments();
                // The load-more listener is installed from inside the scroll callback, so it
                // exists only after the list first changes scroll state; each later state change
                // installs an equivalent one.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        // Example with 3 pages: the refresh leaves pageNum at 2 and hasMoreData
                        // true, so this requests page 2; after page 3 arrives, 3 > 3 is false and
                        // later gestures only finish the footer.
                        if (hasMoreData) {
                            loadDynamicList(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取动态列表
     */
    private void loadDynamicList(final boolean refresh) {
        // params, pageSize, totalPages, isLoading and baseView come from RecyclerFragment; params
        // is cleared first because every request here reuses it.
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("clientId", DeviceIdUtils.getDeviceId(getContext()));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/indexPage/dynamic", ProtocolManager.HttpMethod.GET, HomePageListBean.class,
                new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String msg, int errorNo) {
                        // The skeleton is hidden only while isLoading is set, and the flag is
                        // cleared here so later responses skip hide().
                        if (isLoading) loader.hide();
                        isLoading = false;
                        // A failed refresh keeps the rows already shown and only ends the loading
                        // state; a failed load-more only ends the footer and leaves pageNum as it
                        // was, so the next gesture asks for the same page.
                        if (refresh) {
                            baseView.initView();
                            wrvList.setIsLoadingDatah(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                        ToastUtil.showFailToast(msg);
                    }

                    @Override
                    public void success(Object data) {
                        if (isLoading) loader.hide();
                        isLoading = false;
                        if (refresh) {
                            baseView.initView();
                        } else {
                            wrvList.loadMoreComplete();
                        }

                        HomePageListBean bean = (HomePageListBean) data;
                        if (bean != null) {
                            // The page count is compared with the page just requested, before
                            // pageNum advances: if calcTotalPages gives 3 and page 2 was
                            // requested, 3 > 2 means more pages remain.
                            totalPages = calcTotalPages(bean.getTotal(), pageSize);
                            hasMoreData = totalPages > pageNum;
                            List<HomePageListBean.DataBean> list = bean.getData();
                            if (refresh) {
                                baseView.initView();
                                wrvList.setIsLoadingDatah(false);
                                // An empty first page clears the adapter, shows the empty view and
                                // marks the list as having no more data, and pageNum stays at 1.
                                if (list == null || list.size() == 0) {
                                    showEmpty();
                                    wrvList.setNoMoreData(true);
                                    adapter.setItemList(null);
                                } else {
                                    showContent();
                                    adapter.replaceItems(list);
                                    pageNum++;
                                }
                            } else {
                                // pageNum advances even when the page comes back empty; an empty
                                // load-more page marks the list as having no more data.
                                pageNum++;
                                if (list != null && list.size() != 0) {
                                    wrvList.loadMoreComplete();
                                    adapter.addItems(list);
                                } else {
                                    wrvList.setNoMoreData(true);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(Object msg) {
        if (msg instanceof EventBusMsg) {
            EventBusMsg msg_ = (EventBusMsg) msg;
            // A deletion reported by either detail screen or by AlreadyDynamicFragment removes
            // only the first row whose id equals dynamicID; a null list or an id with no match
            // changes nothing.
            if ((msg_.from.equals("DynamicImageDetailesActivity") || msg_.from.equals("DynamicVideoDetailesActivity") || msg_.from.equals("AlreadyDynamicFragment")) && msg_.to.equals("deleteDynamic")) {
                LinkedList<HomePageListBean.DataBean> list = adapter.getItems();
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (msg_.dynamicID == list.get(i).getId()) {
                            adapter.removeItem(i);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }

            } else if (msg_.from.equals("CreateDynamicActivity") && msg_.to.equals("EditDynamic")) {
                refreshData();
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter stores each row's bean as the view's tag and position is not used; a view
        // with no tag opens nothing.
        HomePageListBean.DataBean itemEntity = (HomePageListBean.DataBean) view.getTag();
        if (itemEntity != null) {
            // Dynamic type 0 opens the image detail screen and any other value opens the video
            // detail screen; both receive the dynamic id under "ID".
            Intent intent = new Intent(getContext(), itemEntity.getDynamicType() == 0 ? DynamicImageDetailesActivity.class : DynamicVideoDetailesActivity.class);
            intent.putExtra("ID", itemEntity.getId());
            startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    @Override
    public void onLikeClick(int position, HomePageListBean.DataBean bean) {
        // isThumbs 1 means the dynamic is already liked, so a repeat tap only shows a toast and
        // sends no request.
        if (bean.getIsThumbs() == 1) {
            ToastUtil.showSuccessToast("人美心善~");
            return;
        }
        likeDynamic(position, bean);
    }

    /**
     * 点赞动态
     */
    public void likeDynamic(int position, HomePageListBean.DataBean bean) {
        // The request body carries the dynamic id as aid and type 4, is turned into JSON with
        // fastjson and is sent as a POST.
        LikeDynamicData data = new LikeDynamicData();
        data.setAid(bean.getId());
        data.setType(4);
        String json = JSON.toJSONString(data);
        ProtocolHelp.getInstance(getContext()).protocolHelp(json, "/dynamic/addThumbs", ProtocolManager.HttpMethod.POST, LikeDynamicBean.class,
                new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String msg, int errorNo) {
                        ToastUtil.showFailToast(msg);
                    }

                    @Override
                    public void success(Object data) {
                        LikeDynamicBean bean_ = (LikeDynamicBean) data;
                        if (bean_ != null) {
                            // The row is marked liked only when the server answers with a body,
                            // and only the row at the position passed in at tap time is redrawn; a
                            // failure or a null body leaves it unliked.
                            bean.setIsThumbs(1);
                            adapter.notifyItemChanged(position);
                            ToastUtil.showSuccessToast("感谢您的认可");
                        }
                    }
                });
    }

}
