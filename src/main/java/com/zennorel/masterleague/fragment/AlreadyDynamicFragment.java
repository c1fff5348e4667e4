/*
 * Shows the logged-in user's dynamics with status 2 in a two-column staggered grid, fetched page
 * by page from /dynamic/queryDynamic. Pull-to-refresh goes through onRefresh, which resets pageNum
 * to 1 and replaces the list. Scrolling to the end appends the next page while hasMore is true.
 * Deleting sends a request and, on success, posts an EventBusMsg instead of touching the list. The
 * fragment's own subscriber, which also hears the detail screens, then removes the row whose id
 * matches. The subscriber is registered in initView and unregistered in onDestroyView.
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
import com.zennorel.masterleague.adapter.AlreadyDynamicdAdapter;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.HomeDynamicRecommendedBean;
import com.zennorel.masterleague.bean.SuccessfulBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.LinkedList;
import java.util.List;

public class AlreadyDynamicFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener,
        AlreadyDynamicdAdapter.OnDeleteListener, AlreadyDynamicdAdapter.OnLookListener{

    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    /**
     * Next page number to request; it starts at 1 and onRefresh sets it back to 1.
     */
    private int pageNum = 1;
    private AlreadyDynamicdAdapter adapter;
    /**
     * Set from the last successful response and checked by onLoadMore before it asks for another
     * page.
     */
    private boolean hasMore = false;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_btn)
    TextView emptyBtn;
    @BindView(R.id.ptr_framelayout)
    PtrClassicFrameLayout ptrFramelayout;
    Unbinder unbinder;
    /**
     * Skeleton placeholder shown over the list in initView; a response hides it only while
     * isRefreshing is still true.
     */
    private SkeletonScreen loadingHelper;
    /**
     * Cast from getParentFragment in initView, so this fragment must sit inside a
     * HomeDynamicFragment or the cast throws ClassCastException.
     */
    private HomeDynamicFragment homeFragment;

    /**
     * 数据请求--删除动态
     *
     */
    private void deleteDynamic(int dynamicID, HomeDynamicRecommendedBean.DataBean posBean){
        // requestParams is a shared field, so it is cleared first to keep keys from an earlier
        // request out of this one.
        loadingDialog.showLoading();
        requestParams.clear();
        // The request carries only the bean's id.
        requestParams.put("id", Integer.toString(posBean.getId()));
        ProtocolHelp.getInstance(getContext()).protocolHelp(requestParams, "/dynamic/deteleDynamic",
                ProtocolManager.HttpMethod.GET, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String msg, int code) {
                        loadingDialog.dismissLoading();
                        ToastUtil.showInfoToast(msg);
                    }

                    @Override
                    public void success(Object result) {
                        loadingDialog.dismissLoading();
                        SuccessfulBean bean = (SuccessfulBean) result;
                        // No row is removed here: the posted message has from
                        // "AlreadyDynamicFragment" and to "deleteDynamic", which onEventMainThread
                        // matches, so local deletes and deletes from the detail screens follow one
                        // path.
                        if(bean != null){
                            EventBusMsg msg = new EventBusMsg();
                            msg.from = "AlreadyDynamicFragment";
                            msg.to = "deleteDynamic";
                            msg.dynamicID = posBean.getId();
                            org.greenrobot.eventbus.EventBus.getDefault().post(msg);
                        }
                    }
                });
    }

    /**
     * 数据请求--加载动态
     */
    private void loadDynamics(boolean isUpPullRefresh){
        requestParams.clear();
        requestParams.put("pageNum", Integer.toString(pageNum));
        requestParams.put("pageSize", Integer.toString(pageSize));
        requestParams.put("userId", Integer.toString(MyApplication.getInstance().getUserId()));
        // Filters the query to the current user's dynamics with status 2.
        requestParams.put("status", Integer.toString(2));
        ProtocolHelp.getInstance(getContext()).protocolHelp(requestParams, "/dynamic/queryDynamic",
                ProtocolManager.HttpMethod.GET, HomeDynamicRecommendedBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String msg, int code) {
                        // wrvList becomes null once the view is unbound in onDestroyView, so a
                        // response that arrives after that returns before touching any view.
                        if (wrvList == null) {
                            return;
                        }
                        // The skeleton is hidden only on the first response after it was shown;
                        // isRefreshing is then cleared, so later responses skip this.
                        if(isRefreshing){
                            loadingHelper.hide();
                        }
                        isRefreshing = false;
                        if(isUpPullRefresh){
                            stateLayout.refreshComplete();
                            wrvList.setIsLoadingDatah(false);
                        }else{
                            wrvList.loadMoreComplete();
                        }
                        ToastUtil.showInfoToast(msg);
                    }

                    @Override
                    public void success(Object result) {
                        if (wrvList == null) {
                            return;
                        }
                        if(isRefreshing){
                            loadingHelper.hide();
                        }
                        isRefreshing = false;
                        if(isUpPullRefresh){
                            stateLayout.refreshComplete();
                        }else{
                            wrvList.loadMoreComplete();
                        }
                        HomeDynamicRecommendedBean bean = (HomeDynamicRecommendedBean) result;
                        if(bean != null){
                            // Example: if calculatePages gives 3 and pageNum is 1, hasMore becomes
                            // true; after two more pages pageNum is 3 and hasMore turns false.
                            totalPages = calculatePages(bean.getTotal(), pageSize);
                            if(totalPages > pageNum){
                                hasMore = true;
                            }else{
                                hasMore = false;
                            }
                            List<HomeDynamicRecommendedBean.DataBean> diaryList = bean.getData();
                            if(isUpPullRefresh){
                                stateLayout.refreshComplete();
                                wrvList.setIsLoadingDatah(false);
                                // An empty first page shows the empty state, stops load-more and
                                // clears the adapter.
                                if(diaryList == null || diaryList.size() == 0){
                                    showEmptyState();
                                    wrvList.setNoMoreData(true);
                                    adapter.setItemList(null);
                                }else{
                                    showContent();
                                    adapter.replaceItems(diaryList);
                                    // pageNum moves on only when a refresh returned items, so
                                    // after an empty refresh the next request is still page 1.
                                    pageNum++;
                                }
                            }else{
                                // On load-more pageNum moves on even when the page came back
                                // empty.
                                pageNum++;
                                if(diaryList == null || diaryList.size() == 0){
                                    wrvList.setNoMoreData(true);
                                }else{
                                    wrvList.loadMoreComplete();
                                    adapter.addItems(diaryList);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onDelete(int viewID, HomeDynamicRecommendedBean.DataBean posBean) {
        deleteDynamic(viewID, posBean);
    }

    @Override
    public void onLook(int viewID, HomeDynamicRecommendedBean.DataBean posBean) {
        // Type 0 opens the image detail screen and any other type opens the video one; both get
        // the dynamic's id under the key "ID".
        Intent intent = null;
        if(posBean.getType() == 0){
            intent = new Intent(getContext(), DynamicImageDetailesActivity.class);
        }else{
            intent = new Intent(getContext(), DynamicVideoDetailesActivity.class);
        }
        intent.putExtra("ID", posBean.getId());
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Kept so onDestroyView can null the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if(unbinder != null){
            unbinder.unbind();
            // Nulled so a second onDestroyView does not call unbind again, which would throw
            // "Bindings already cleared."
            unbinder = null;
        }
    }

    /**
     * Takes every posted object and keeps only EventBusMsg. With no thread mode given, EventBus
     * delivers on the posting thread, whatever the method name says.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(Object event){
        if(!(event instanceof EventBusMsg)){
            return;
        }
        EventBusMsg msg = (EventBusMsg)event;
        // Calls equals on msg.from and msg.to, so both must be non-null or this throws
        // NullPointerException.
        if(msg.from.equals("DynamicImageDetailesActivity") || msg.from.equals("DynamicVideoDetailesActivity")
            || msg.from.equals("AlreadyDynamicFragment")){
            if(msg.to.equals("deleteDynamic")){
                LinkedList<HomeDynamicRecommendedBean.DataBean> list = adapter.getItems();
                if(list == null){
                    return;
                }
                // Linear scan by id; only the first matching row is removed, then the method
                // returns.
                for(int i = 0; i<list.size(); i++){
                    if(msg.dynamicID == list.get(i).getId()){
                        adapter.removeItem(i);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }else if(msg.from.equals("CreateDynamicActivity")){
            if(msg.to.equals("EditDynamic")){
                // An edit made in CreateDynamicActivity reloads the list from page 1.
                onRefresh();
            }
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The bean comes from the item view's tag; a view without a tag does nothing.
        HomeDynamicRecommendedBean.DataBean bean = (HomeDynamicRecommendedBean.DataBean) itemView.getTag();
        if(bean != null){
            Intent intent = null;
            if(bean.getType() == 0){
                intent = new Intent(getContext(), DynamicImageDetailesActivity.class);
            }else{
                intent = new Intent(getContext(), DynamicVideoDetailesActivity.class);
            }
            intent.putExtra("ID", bean.getId());
            startActivity(intent);
            // After the detail screen is opened, the edit flag is cleared on every loaded item so
            // no row still shows its edit state.
            for(HomeDynamicRecommendedBean.DataBean dataBean : adapter.getItems()){
                dataBean.setShowEdite(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommended_dynamic_home;
    }

    @Override
    protected void onRefresh() {
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        // Marks the list as loading before the first-page request; the response callbacks clear
        // this flag.
        wrvList.setIsLoadingDatah(true);
        loadDynamics(true);
    }

    @Override
    protected void initView() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        homeFragment = (HomeDynamicFragment) getParentFragment();
        adapter = new AlreadyDynamicdAdapter(getContext(), this, this);
        // Two vertical columns. With GAP_HANDLING_NONE, spans are reassigned by hand through
        // invalidateSpanAssignments on each scroll-state change.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        wrvList.setLayoutManager(layoutManager);
        loadingHelper = Skeleton.bind(wrvList)
                .adapter(adapter)
                .shimmer(true)
                .angle(10)
                .color(R.color.loading_line_bg)
                .frozen(true)
                .duration(1200)
                .count(5)
                .load(R.layout.loading_dynamic_item)
                .show();
        adapter.setOnItemClickListener(this);
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.invalidateSpanAssignments();
                // The only place in this class that sets the load-more listener, so none is set
                // until the first scroll-state change, and a new one is set on every change after
                // that.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasMore) {
                            loadDynamics(false);
                        } else {
                            // With no more pages, this only ends the load-more indicator.
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });
    }
}
