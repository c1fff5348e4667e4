/*
 * Shows a paged, pull-to-refresh list of users from the user list endpoint, opens a profile screen
 * when a row is tapped, and lets each row follow or unfollow its user. loadEssayList(true)
 * replaces page one and loadEssayList(false) appends. Each successful load sets hasMore from the
 * total inside the response's data object, and hasMore gates further load-more requests.
 * toggleFollow posts the change, then updates the row's follow flag and follower count in place
 * and redraws the adapter. Showing the fragment again reloads page one, and every request clears
 * and refills the shared params map.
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

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.PeopleInfoDetailes;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.HomeMasterEssayMasterAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.FocusOnBean;
import com.zennorel.masterleague.bean.HomeMasterEssayBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.LoadingDialog;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * 首页——师傅文章列表
 */
public class HomeMasterEssayFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener,
        HomeMasterEssayMasterAdapter.FocusClickListener {

    /**
     * Created in initView and shown for the length of each follow request.
     */
    private LoadingDialog loadingDialog;

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView calls unbind on it.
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

    // 1 默认页码
    private int pageNum = 1;
    /**
     * Created with this fragment as its focus-click listener, so the follow controls on each row
     * call onFocusClick.
     */
    private HomeMasterEssayMasterAdapter adapter;
    private SkeletonScreen loader;
    /**
     * Set from each successful response and read by the load-more listener before it requests
     * another page.
     */
    private boolean hasMore = false;
    private Intent intent;

    /**
     * b is true for a refresh of page one and false for an append; the total and the rows sit
     * inside the response's data object, and a null data object leaves the list and paging
     * untouched.
     */
    private void loadEssayList(final boolean b) {
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/gaoShOu/listAllGsUser", ProtocolManager.HttpMethod.GET,
                HomeMasterEssayBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void success(Object object) {
                        // The skeleton is hidden only on the first response; isFirstLoad is
                        // cleared on both outcomes.
                        if (isFirstLoad) {
                            loader.hide();
                        }
                        isFirstLoad = false;
                        if (b) {
                            refreshLayout.refreshComplete();
                        } else {
                            wrvList.loadMoreComplete();
                        }
                        HomeMasterEssayBean homeMasterBeans = (HomeMasterEssayBean) object;
                        if (homeMasterBeans != null) {
                            HomeMasterEssayBean.DataBean data = homeMasterBeans.getData();
                            if (data != null) {
                                // Example: if getTotalPage returns 4 while pageNum is 2, hasMore
                                // stays true; once pageNum reaches 4 it turns false.
                                totalPage = getTotalPage(data.getTotal(), pageSize);
                                if (totalPage > pageNum) {
                                    hasMore = true;
                                } else {
                                    hasMore = false;
                                }
                                List<HomeMasterEssayBean.DataBean.ListBean> dataList = data.getList();
                                if (b) {
                                    refreshLayout.refreshComplete();
                                    wrvList.setIsLoadingDatah(false);
                                    // An empty first page shows the empty view, marks no more data
                                    // and clears the adapter, leaving pageNum at 1.
                                    if (dataList == null || dataList.size() == 0) {
                                        showEmptyView();
                                        wrvList.setNoMoreData(true);
                                        adapter.setItemList(null);
                                    } else {
                                        showContentView();
                                        adapter.replaceItems(dataList);
                                        pageNum++;
                                    }
                                } else {
                                    // When appending, pageNum moves on before the rows are
                                    // checked, so an empty page still advances it.
                                    pageNum++;
                                    if (dataList == null || dataList.size() == 0) {
                                        wrvList.setNoMoreData(true);
                                    } else {
                                        wrvList.loadMoreComplete();
                                        adapter.addItems(dataList);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(String toastMsg, int status) {
                        // A failure keeps pageNum and the list as they were and shows the server
                        // message.
                        if (isFirstLoad) {
                            loader.hide();
                        }
                        isFirstLoad = false;
                        if (b) {
                            refreshLayout.refreshComplete();
                            wrvList.setIsLoadingDatah(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                        ToastUtil.showInfoToast(toastMsg);
                    }
                });
    }

    /**
     * 切换关注状态
     *
     * @param listItem
     */
    public void toggleFollow(final HomeMasterEssayBean.DataBean.ListBean listItem) {
        // The dialog is shown before the request and hidden in both callbacks.
        loadingDialog.showLoading();
        params.clear();
        // The shared params map is cleared here, which removes the paging values; loadEssayList
        // clears and refills it on every call.
        params.put("followId", Integer.toString(listItem.getId()));
        // The request depends on the row's current yn flag: 1 adds type 1 and status 0, and any
        // other value sends type 0 alone.
        if (listItem.getYn() == 1) { // 已关注--关注状态：是否已关注
            params.put("type", Integer.toString(1));
            params.put("status", Integer.toString(0));
        } else {    // 未关注
            params.put("type", Integer.toString(0));
        }
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/gaoShOu/insertFollow", ProtocolManager.HttpMethod.POST, FocusOnBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void success(Object object) {
                loadingDialog.hideLoading();
                FocusOnBean focusOnBean = (FocusOnBean) object;
                if (focusOnBean != null) {
                    // Response status 1 or 2 marks the row followed and adds one follower; any
                    // other status marks it unfollowed and subtracts one. Example: fsTotal 10 with
                    // status 2 becomes 11 and yn becomes 1.
                    if (focusOnBean.getStatus() == 1 || focusOnBean.getStatus() == 2) {
                        listItem.setYn(1);
                        listItem.setFsTotal(listItem.getFsTotal() + 1);
                        ToastUtil.showSuccessToast(focusOnBean.getMessage());
                    } else {
                        listItem.setYn(0);
                        listItem.setFsTotal(listItem.getFsTotal() - 1);
                        ToastUtil.showInfoToast(focusOnBean.getMessage());
                    }
                    // The whole list is redrawn because the row's position is not used here.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(final String toastMsg, int status) {
                loadingDialog.hideLoading();
                ToastUtil.showInfoToast(toastMsg);
                // Only a failure message exactly equal to this text marks the row followed and
                // adds one to its count; any other failure leaves the row unchanged.
                if ("已关注".equals(toastMsg)) {//关注的时候关注过了
                    listItem.setYn(1);
                    listItem.setFsTotal(listItem.getFsTotal() + 1);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onFocusClick(int position, HomeMasterEssayBean.DataBean.ListBean listItem) {
        // A null row is ignored, so no request is sent.
        if (listItem != null) {
            toggleFollow(listItem);
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    // 点击list
    @Override
    public void onItemClick(View view, int position) {
        // The row comes from the clicked view's tag; with no tag nothing opens.
        HomeMasterEssayBean.DataBean.ListBean tag = (HomeMasterEssayBean.DataBean.ListBean) view.getTag();
        if (tag != null) {
            intent = new Intent(getContext(), PeopleInfoDetailes.class);
            // The user id travels under the extra key userid.
            intent.putExtra("userid", tag.getId());
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here sets the @BindView fields before initView and the load callbacks read them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible, page one is fetched again along with its follow
        // states.
        if (!hidden) {
            loadFirstPage();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_essay_master_home;
    }

    @Override
    protected void loadFirstPage() {
        // Resets paging to page one and sets the list's finish and loading flags before the
        // refresh request.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadEssayList(true);
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(getContext());
        // The adapter receives this fragment both as its focus listener here and as its item click
        // listener below.
        adapter = new HomeMasterEssayMasterAdapter(getContext(),this);
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Shows five shimmering placeholder rows until the first load callback hides them.
        loader = Skeleton.bind(wrvList).adapter(adapter).shimmer(true).angle(10).color(R.color.loading_line_bg).frozen(true).duration(1200).count(5).load(R.layout.loading_home_master_essay_item).show();
        adapter.setItemClickListener(this);
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The listener is set again on each scroll state change and requests the next page
                // only while hasMore is true.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasMore) {
                            loadEssayList(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });
    }
}
