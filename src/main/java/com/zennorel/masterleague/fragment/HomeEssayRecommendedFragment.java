/*
 * Shows the 推荐 page: a paged list of recommended essays fetched by GET from
 * /article/getRecommendArticle, with a shimmer skeleton until the first reply. onLazyLoad resets
 * to page 1 and loads in refresh mode, which replaces the items. A scroll installs a load-more
 * listener that appends the next page while hasMore holds. Tapping an item or its action opens
 * EssayDetailesActivity and records selectedPosition, and a later EventBus message from that
 * activity writes the new comment count into that item. params, pageSize, pageCount, isRefreshing,
 * baseView and the empty-view helpers are inherited.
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
import com.zennorel.masterleague.activity.EssayDetailesActivity;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.HomeEssayRecommendedAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.HomeEssaySelectBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import org.greenrobot.eventbus.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeEssayRecommendedFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener, HomeEssayRecommendedAdapter.ItemActionListener {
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
    private HomeEssayRecommendedAdapter essayAdapter;
    private List<HomeEssaySelectBean.DataBean.ListBean> essayList;
    /**
     * Next page to request: reset to 1 by onLazyLoad and advanced by one after each successful
     * page.
     */
    private int pageNum = 1;
    /**
     * Becomes true only after a reply whose total gives more pages than the page just requested.
     */
    private boolean hasMore = false;
    private Intent intent;
    /**
     * Adapter index of the last opened essay, used to apply the comment count sent back.
     */
    private int selectedPosition = 0;
    private SkeletonScreen loadingHelper;

    /**
     * Builds the query from pageNum and pageSize and sends the request; isRefresh chooses between
     * replacing the list, with the empty view, and appending to it. pageNum only advances in
     * success, so a failed page is requested again with the same number.
     */
    private void loadEssays(final boolean isRefresh) {
        // params is shared, so it is cleared first to keep keys from an earlier request out of
        // this one.
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/article/getRecommendArticle",
                ProtocolManager.HttpMethod.GET, HomeEssaySelectBean.class,
                new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String s, int e) {
                        // The skeleton is hidden only while isRefreshing is set, and both
                        // callbacks then clear it.
                        if (isRefreshing) {
                            loadingHelper.hide();
                        }
                        isRefreshing = false;
                        if (isRefresh) {
                            baseView.showContent();
                            wrvList.setIsLoadingDatah(false);
                        } else {
                            wrvList.finishLoading();
                        }
                        ToastUtil.showInfoToast(s);
                    }

                    @Override
                    public void success(Object obj) {
                        if (isRefreshing) {
                            loadingHelper.hide();
                        }
                        isRefreshing = false;
                        if (isRefresh) {
                            baseView.showContent();
                        } else {
                            wrvList.finishLoading();
                        }

                        HomeEssaySelectBean entity = (HomeEssaySelectBean) obj;
                        if (entity != null) {
                            HomeEssaySelectBean.DataBean data = entity.getData();
                            if (data != null) {
                                // Example: with pageCount 3, requesting pageNum 2 gives hasMore
                                // true, while pageNum 3 gives false.
                                pageCount = calculatePageCount(data.getTotal(), pageSize);
                                hasMore = pageCount > pageNum;
                                essayList = data.getList();
                                if (isRefresh) {
                                    baseView.showContent();
                                    wrvList.setIsLoadingDatah(false);
                                    // An empty first page shows the empty view, stops load-more
                                    // and clears the adapter; pageNum stays 1.
                                    if (essayList == null || essayList.size() == 0) {
                                        showEmptyView();
                                        wrvList.setNoMore(true);
                                        essayAdapter.setItemList(null);
                                    } else {
                                        hideEmptyView();
                                        essayAdapter.replaceItems(essayList);
                                        pageNum += 1;
                                    }
                                } else {
                                    // On load-more, pageNum advances even when the page comes back
                                    // empty, and an empty page marks the list as having no more.
                                    pageNum += 1;
                                    if (essayList == null || essayList.size() == 0) {
                                        wrvList.setNoMore(true);
                                    } else {
                                        wrvList.finishLoading();
                                        essayAdapter.addItems(essayList);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommended_essay_home;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        essayAdapter = new HomeEssayRecommendedAdapter(getContext(), this);
        // A one-column grid lays items out as a vertical list.
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));

        // 加载占位，数据返回后隐藏
        loadingHelper = Skeleton.bind(wrvList)
                .adapter(essayAdapter)
                .shimmer(true)
                .angle(10)
                .color(R.color.loading_line_bg)
                .frozen(true)
                .duration(1200)
                .count(5)
                .load(R.layout.loading_home_essay_item)
                .show();

        essayAdapter.setItemClickListener(this);
        // The load-more listener is set only from a scroll-state change, so nothing here loads
        // more before the first scroll, and a new listener object is set on each change.
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        // With no more pages it only ends the loading state.
                        if (hasMore) {
                            loadEssays(false);
                        } else {
                            wrvList.finishLoading();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        // Resets paging and the list's load flags before the refresh load.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadEssays(true);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(Object obj) {
        if (obj instanceof EventBusMsg) {
            EventBusMsg msg = (EventBusMsg) obj;
            // Sent back by EssayDetailesActivity with the new comment count.
            if (msg.from.equals("EssayDetailesActivity") && msg.to.equals("HomeEssayRecommendedFragment")) {
                List<HomeEssaySelectBean.DataBean.ListBean> selectBeans = essayAdapter.getItems();
                if (selectBeans != null && selectBeans.size() != 0) {
                    // selectedPosition was set when the item was opened, so the count is written
                    // to the item at that index.
                    HomeEssaySelectBean.DataBean.ListBean bean = selectBeans.get(selectedPosition);
                    if (bean != null) {
                        bean.setCommentCounts(msg.commentsNum);
                        essayAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // The clicked view's tag holds the bean; if it has none, nothing opens.
        HomeEssaySelectBean.DataBean.ListBean listBean = (HomeEssaySelectBean.DataBean.ListBean) v.getTag();
        if (listBean != null) {
            selectedPosition = position;
            intent = new Intent(getContext(), EssayDetailesActivity.class);
            intent.putExtra("aid", listBean.getId());
            intent.putExtra("userid", listBean.getUserid());
            intent.putExtra("FROM", "HomeEssayRecommendedFragment");
            startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returns false, so the long press is not consumed.
        return false;
    }

    /**
     * Same as onItemClick, but also asks the detail screen for its comments view (TAG COMMENTS)
     * with TYPE published.
     */
    @Override
    public void onItemAction(int position, HomeEssaySelectBean.DataBean.ListBean listBean) {
        if (listBean != null) {
            selectedPosition = position;
            intent = new Intent(getContext(), EssayDetailesActivity.class);
            intent.putExtra("TAG", "COMMENTS");
            intent.putExtra("aid", listBean.getId());
            intent.putExtra("userid", listBean.getUserid());
            intent.putExtra("FROM", "HomeEssayRecommendedFragment");
            intent.putExtra("TYPE", "published");
            startActivity(intent);
        }
    }
}
