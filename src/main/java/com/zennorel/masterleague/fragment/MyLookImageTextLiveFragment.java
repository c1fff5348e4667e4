/*
 * Shows a paged list of the user's image-text live watch history, fetched from the server page by
 * page, and opens a detail screen when a row is tapped. initList sets up the adapter, a shimmering
 * skeleton over the list and the load-more hook. onRefresh restarts at page 1 and calls
 * loadLiveHistory(true); reaching the list's end calls loadLiveHistory(false) while hasMore
 * allows. Both paths share the inherited params map and the pageNum and hasMore fields, which each
 * successful response updates, and both response callbacks stop early once the bound list view is
 * gone.
 */
package com.zennorel.masterleague.fragment;

import android.annotation.SuppressLint;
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
import com.zennorel.masterleague.activity.ImageTextLiveDetailesActivity;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.PeopleInfolLiveVideoAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.HomeLiveVideoAllBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * 图文直播
 */
@SuppressLint("ValidFragment")
public class MyLookImageTextLiveFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener {
    Unbinder unbinder;
    private PeopleInfolLiveVideoAdapter adapter;
    private SkeletonScreen loadMoreHelper;
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    @BindView(R.id.ptr_framelayout)
    PtrClassicFrameLayout ptrFramelayout;
    /**
     * Next page to request, 1-based; onRefresh resets it to 1 and only the success callback
     * advances it.
     */
    private int pageNum = 1;
    private Intent intent;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_btn)
    TextView emptyBtn;
    private int userId;//用户信息id

    public MyLookImageTextLiveFragment(int userId) {
        this.userId = userId;
    }

    /**
     * True while the server reports more pages than the last one requested; onLoadMore only sends
     * a request when it is set.
     */
    private boolean hasMore = false;
    /**
     * 查询图文直播观看记录
     *
     * @param isRefresh
     */
    private void loadLiveHistory(final boolean isRefresh) {
        // params is inherited and shared, so it is cleared first to drop any keys from an earlier
        // request before the four query values are set.
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("userId", Integer.toString(userId));
        // This value, 1, is the one query difference from the video tab's request, which sends 0.
        params.put("liveType", Integer.toString(1));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params,
                "/liveHistory/queryLiveBroadcastHistory",
                ProtocolManager.HttpMethod.GET, HomeLiveVideoAllBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String faultMessage, int action) {
                        // isLoading is inherited; the skeleton from initList is hidden only while
                        // it is set, and clearing it stops later responses from hiding it again.
                        if (isLoading) {
                            loadMoreHelper.hide();
                        }
                        isLoading = false;
                        // After onDestroyView unbinds, wrvList is null, so a response that arrives
                        // for a destroyed view ends here before touching any view.
                        if (wrvList == null) {
                            return;
                        }
                        // A refresh ends the list's loading state while a load-more closes the
                        // footer; the failure message is toasted in both cases and pageNum is left
                        // unchanged.
                        if (isRefresh) {
                            stateView.hideLoading();
                            wrvList.setIsLoadingDatah(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                        ToastUtil.showInfoToast(faultMessage);
                    }

                    @Override
                    public void success(Object o) {
                        if (isLoading) {
                            loadMoreHelper.hide();
                        }
                        isLoading = false;
                        if (wrvList == null) {
                            return;
                        }
                        if (isRefresh) {
                            stateView.hideLoading();
                        } else {
                            wrvList.loadMoreComplete();
                        }
                        HomeLiveVideoAllBean responseBean = (HomeLiveVideoAllBean) o;
                        if (responseBean != null) {
                            // hasMore compares the page count with pageNum before it is advanced:
                            // if calculatePageCount yields 3 and page 1 was requested, 3 > 1 sets
                            // hasMore; after page 3 is requested, 3 > 3 is false and load-more
                            // stops.
                            pageCount = calculatePageCount(responseBean.getTotal(), pageSize);
                            if (pageCount > pageNum) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                            List<HomeLiveVideoAllBean.DataBean> dataBeanList = responseBean.getData();
                            if (isRefresh) {
                                stateView.hideLoading();
                                wrvList.setIsLoadingDatah(false);
                                // An empty first page shows the empty state, blocks further
                                // load-more and clears the adapter, and pageNum stays at 1.
                                if (dataBeanList == null || dataBeanList.size() == 0) {
                                    //目前没有直播
                                    showEmpty();
                                    emptyText.setText("暂无找到相关直播\n您可持续关注老师动态");
                                    emptyText.setTextColor(getResources().getColor(R.color.home_text_gray));
                                    wrvList.setNoMoreData(true);
                                    adapter.setItemList(null);
                                } else {
                                    hideEmpty();
                                    adapter.replaceItems(dataBeanList);
                                    // Advanced only when the refresh returned rows, so the next
                                    // load-more asks for page 2.
                                    pageNum++;
                                }
                            } else {
                                // On load-more the counter advances even when the page comes back
                                // empty; an empty page marks the list as having no more data.
                                pageNum++;
                                if (dataBeanList == null || dataBeanList.size() == 0) {
                                    wrvList.setNoMoreData(true);
                                } else {
                                    wrvList.loadMoreComplete();
                                    adapter.addItems(dataBeanList);
                                }
                            }
                        }
                    }
                });
    }


    /***************生命周期***************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views, which the response callbacks check before updating the UI.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row's data bean is read from the clicked view's tag rather than from position; a
        // view without a tag does nothing.
        HomeLiveVideoAllBean.DataBean bean = (HomeLiveVideoAllBean.DataBean) view.getTag();
        if (bean != null) {
            intent = new Intent(getContext(),ImageTextLiveDetailesActivity.class);
            //直播id
            intent.putExtra("LiveID",bean.getId());
            startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    /*************** 界面设置*****************/
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_live_home;
    }

    @Override
    protected void onRefresh() {
        // Paging restarts at 1, and the list's load-finish flag is cleared and its loading flag
        // set before the refresh request goes out.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadLiveHistory(true);
    }

    @Override
    protected void initList() {
        adapter = new PeopleInfolLiveVideoAdapter(getContext());
        // A one-column grid, so rows stack as a single vertical list.
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Skeleton shows five shimmering rows of loading_live_video_item over the list; the real
        // adapter returns when hide() is called from a response callback.
        loadMoreHelper = Skeleton.bind(wrvList)
                .adapter(adapter)
                .shimmer(true)
                .angle(10)
                .color(R.color.loading_line_bg)
                .frozen(true)
                .duration(1200)
                .count(5)
                .load(R.layout.loading_live_video_item)
                .show();
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is installed on each scroll-state change rather than once
                // here, so no load-more fires before the list has first been scrolled.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        // Without more pages the footer is just closed, so no request for a page
                        // past the last one is sent.
                        if (hasMore) {
                            loadLiveHistory(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });
        adapter.setItemClickListener(this);
    }
}
