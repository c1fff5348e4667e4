/*
 * Lists teams for signup as a paged, pull-to-refresh, single-column list and opens the team's
 * signup details when a row is tapped. A shimmering skeleton of placeholder rows stands in for the
 * list until the first response, success or failure, hides it. reloadData restarts at page 1
 * through loadTeams in refresh mode, and the load-more listener calls loadTeams in append mode
 * while hasNextPage holds. Views are bound in onCreateView and released in onDestroyView, and the
 * callbacks stop early once the views are gone.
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
import com.zennorel.masterleague.activity.SignUpDeatilesActivity;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.SignupSelectTeamAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.SignupSelectTeamBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

public class SignupSelectTeamFragment extends RecyclerFragment implements BaseListAdapter.ItemClickListener {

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
     * Kept from onCreateView so onDestroyView can release the bindings. It is nulled afterwards so
     * the release happens only once.
     */
    Unbinder unbinder;

    private SignupSelectTeamAdapter adapter;
    private int pageNum = 1;
    private boolean hasNextPage = false;
    /**
     * Placeholder skeleton shown over wrvList until the first response arrives.
     */
    private SkeletonScreen loadingHelper;
    private Intent intent;

    /**
     * Requests page pageNum of the team list and applies it by isRefresh: a refresh replaces the
     * items or shows the empty view, and a load-more appends or marks the list complete. Failure
     * stops the matching indicator and shows the server message, leaving pageNum unchanged so the
     * same page is asked for again.
     */
    private void loadTeams(final boolean isRefresh) {
        params.clear();
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/userSignup/selectSignUpTeamFee",
                ProtocolManager.HttpMethod.GET, SignupSelectTeamBean.class,
                new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String msg, int code) {
                        // Through isFirstLoad, only the first response hides the skeleton; the
                        // flag is cleared whichever way that response went.
                        if(isFirstLoad){
                            loadingHelper.hide();
                        }
                        isFirstLoad = false;
                        // If the views have already been unbound, the response is dropped, because
                        // every following step uses them.
                        if (wrvList == null) {
                            return;
                        }
                        if (isRefresh) {
                            refreshLayout.refreshComplete();
                            wrvList.setIsLoadingDatah(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void success(Object responseObject) {
                        if(isFirstLoad){
                            loadingHelper.hide();
                        }
                        isFirstLoad = false;
                        if (wrvList == null) {
                            return;
                        }
                        if (isRefresh) {
                            refreshLayout.refreshComplete();
                        } else {
                            wrvList.loadMoreComplete();
                        }
                        SignupSelectTeamBean response = (SignupSelectTeamBean)responseObject;
                        if (response != null) {
                            totalPages = getPageCount(response.getTotal(), pageSize);
                            // If the page count comes out as 3, page 1 gives 3 > 1 and sets
                            // hasNextPage, while page 3 gives 3 > 3 and clears it.
                            if (totalPages > pageNum) {
                                hasNextPage = true;
                            } else {
                                hasNextPage = false;
                            }
                            List<SignupSelectTeamBean.DataBean> dataBeans = response.getData();
                            if (isRefresh) {
                                refreshLayout.refreshComplete();
                                wrvList.setIsLoadingDatah(false);
                                if (dataBeans != null && dataBeans.size() != 0) {
                                    hideEmptyView();
                                    adapter.replaceItems(dataBeans);
                                    pageNum++;
                                } else {
                                    showEmptyView();
                                    wrvList.setNoMore(true);
                                    adapter.setItemList(null);
                                }
                            } else {
                                // This goes up even for an empty page; an empty page also marks
                                // the list as having no more data.
                                pageNum++;
                                if (dataBeans != null && dataBeans.size() != 0) {
                                    wrvList.loadMoreComplete();
                                    adapter.addItems(dataBeans);
                                } else {
                                    wrvList.setNoMore(true);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The bindings are released after the base class tears down. The null check stops a
        // repeated call from unbinding twice, which would throw.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sign_up_select_team;
    }

    @Override
    protected void initViews() {
        adapter = new SignupSelectTeamAdapter(getContext());
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // The real adapter goes to the skeleton instead of to wrvList. Five rows of the
        // placeholder layout shimmer in its place until hide() in loadTeams puts the adapter back.
        loadingHelper = Skeleton.bind(wrvList)
                .adapter(adapter)
                .shimmer(true)
                .angle(10)
                .color(R.color.loading_line_bg)
                .frozen(true)
                .duration(1200)
                .count(5)
                .load(R.layout.loading_signup_select_item)
                .show();

        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is set only after a scroll state change and replaced on
                // every later one. It fetches the next page when there is one and otherwise just
                // ends the load-more indicator.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasNextPage) {
                            loadTeams(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });

        adapter.setItemClickListener(this);
    }

    @Override
    protected void reloadData() {
        // Paging restarts at 1, and the list's finished and loading flags are reset before the
        // refresh request.
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadTeams(true);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row's bean comes from the clicked view's tag. The activity receives FROM set to TEAM
        // and the team's id as teamID.
        SignupSelectTeamBean.DataBean o = (SignupSelectTeamBean.DataBean)view.getTag();
        if(o!=null){
            Intent intent = new Intent(getContext(), SignUpDeatilesActivity.class);
            intent.putExtra("FROM", "TEAM");
            intent.putExtra("teamID", o.getId());
            startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }
}
