/*
 * Lists one user's articles in a single column, loaded page by page from
 * /article/getArticleByUserId with status 3. refresh loads page one, and a load-more listener
 * loads later pages; both share pageNum and hasMore with the loadEssays callbacks. Tapping an
 * article opens its detail screen and records the tapped item. A later EventBus message from that
 * screen then updates the item's comment count. Another message lets the parent screen switch
 * pull-to-refresh on or off.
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
import com.zennorel.masterleague.activity.EssayDetailesActivity;
import com.zennorel.masterleague.adapter.MySendAlreadySendEssayAdapter;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.MySendAlresdySendEssayBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * The lint check is suppressed because a constructor takes an argument. The user id is also kept
 * in the saved state, so it survives recreation.
 */
@SuppressLint("ValidFragment")
public class PeopleInfoDetailesEssayFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener {
    private MySendAlreadySendEssayAdapter adapter;
    private SkeletonScreen loader;
    /**
     * Next page to request, starting at 1; it is advanced only in the success callback.
     */
    private int pageNum = 1;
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
    private int userId;
    private List<MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean> essays;
    private Intent intent;
    private int clickedPosition = 0;
    /**
     * Item most recently opened; the comment-count message writes to this object.
     */
    private MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean clickedEssay;

    public PeopleInfoDetailesEssayFragment() {
        super();
    }

    /**
     * The id is saved in onSaveInstanceState and restored in onCreate, because recreation through
     * the no-argument constructor would leave it at 0.
     */
    public PeopleInfoDetailesEssayFragment(int userid) {
        super();
        this.userId = userid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate; the constructor's value stays when the key is absent.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getInt("peopleInfoEssayUserId", userId);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("peopleInfoEssayUserId", userId);
    }

    /**
     * Clears the shared params map first, then asks for page pageNum of pageSize articles for
     * userId; refresh selects whether the reply replaces the list or is appended to it.
     */
    private void loadEssays(boolean refresh) {
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("userid", Integer.toString(userId));
        params.put("status", Integer.toString(3));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/article/getArticleByUserId", ProtocolManager.HttpMethod.GET, MySendAlresdySendEssayBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String errorinfo, int errorCode) {
                // Placeholders are hidden once, on the first reply, whether it failed or not.
                if (isFirstLoad) {
                    loader.hide();
                }
                isFirstLoad = false;
                // onDestroyView unbinds the views, which sets wrvList to null, so a reply arriving
                // after that returns here instead of touching views.
                if (wrvList == null) {
                    return;
                }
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
                if (wrvList == null) {
                    return;
                }
                if (refresh) {
                    refreshLayout.refreshComplete();
                } else {
                    wrvList.loadMoreComplete();
                }
                MySendAlresdySendEssayBean bean = (MySendAlresdySendEssayBean) object;
                if (bean != null) {
                    MySendAlresdySendEssayBean.ArticleByuseridBean articleByuseridBean = bean.getArticleByuserid();
                    if (null != articleByuseridBean) {
                        // pageNum is compared before it is advanced. With a page count of 3,
                        // requests for pages 1 and 2 leave hasMore set and page 3 clears it.
                        pageCount = getPageCount(articleByuseridBean.getTotal(), pageSize);
                        if (pageCount > pageNum) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                        essays = articleByuseridBean.getList();
                        if (refresh) {
                            refreshLayout.refreshComplete();
                            wrvList.setIsLoadingDatah(false);
                            // An empty first page shows the empty state, clears the list and stops
                            // load-more.
                            if (essays == null || essays.size() == 0) {
                                showEmpty();
                                wrvList.setNoMore(true);
                                adapter.setItemList(null);
                            } else {
                                showContent();
                                adapter.replaceItems(essays);
                                // Advanced only when rows came back, so an empty refresh asks for
                                // page 1 again next time.
                                pageNum++;
                            }
                        } else {
                            // Advanced even for an empty page; no-more then stops further requests
                            // from the footer.
                            pageNum++;
                            if (essays == null || essays.size() == 0) {
                                wrvList.setNoMore(true);
                            } else {
                                wrvList.loadMoreComplete();
                                adapter.addItems(essays);
                            }
                        }
                    } else {
                        // A reply with no article block is shown as the empty state with a fixed
                        // message, and the list is cleared.
                        showEmpty();
                        emptyText.setText("还没有发布文章哦~");
                        wrvList.setNoMore(true);
                        adapter.setItemList(null);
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
        return R.layout.fragment_focus_on_essay_home;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // Sets the bound view fields to null, which the request callbacks check before they use
        // wrvList.
        unbinder.unbind();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(Object event) {
        if (event instanceof EventBusMsg) {
            EventBusMsg msg = (EventBusMsg) event;
            if (msg.from.equals("PeopleInfoDetailes") && msg.to.equals("ChildFragment")) {
                // The parent screen decides whether this child list may be pulled to refresh.
                if (msg.isRefresh) {
                    ptrFramelayout.setEnabled(true);
                } else {
                    ptrFramelayout.setEnabled(false);
                }
            } else if (msg.from.equals("EssayDetailesActivity") && msg.to.equals("PeopleInfoDetailesEssayFragment")) {
                // Depends on clickedEssay, which onItemClick records before opening the detail
                // screen, to find the item whose comment count changed.
                MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean bean = clickedEssay;
                if (null != bean) {
                    bean.setCommentCounts(msg.commentsNum);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // The adapter is expected to store each row's bean as its tag; rows without one are
        // ignored.
        MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean listBean = (MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean) v.getTag();
        if (listBean != null) {
            clickedPosition = position;
            clickedEssay = listBean;
            // The detail screen receives the article id, its author's id and a FROM value naming
            // this fragment.
            intent = new Intent(getContext(), EssayDetailesActivity.class);
            intent.putExtra("aid", listBean.getId());
            intent.putExtra("userid", listBean.getUserid());
            intent.putExtra("FROM", "PeopleInfoDetailesEssayFragment");
            startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    protected void refresh() {
        // Restarts at page 1 and clears the load-finished flag before reloading.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadEssays(true);
    }

    @Override
    protected void setupList() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        adapter = new MySendAlreadySendEssayAdapter(getContext());
        // A grid with one span, which lays the rows out as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        wrvList.setLayoutManager(layoutManager);
        // Five shimmering placeholder rows show until the first reply hides them.
        loader = Skeleton.bind(wrvList).adapter(adapter).shimmer(true).angle(10).color(R.color.loading_line_bg).frozen(true).duration(1200).count(5).load(R.layout.loading_home_essay_item).show();
        adapter.setItemClickListener(this);
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is set again on each scroll state change. It requests the
                // next page only while hasMore holds and otherwise just ends the footer.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasMore) {
                            loadEssays(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });
    }
}
