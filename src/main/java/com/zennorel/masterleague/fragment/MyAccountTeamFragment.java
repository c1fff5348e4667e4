/*
 * Lists accounts for teamType 2 page by page from /userSignup/clickOnTheAvatar. Replies are parsed
 * into MyAccountSoloBean, and the solo layouts are reused. refreshData resets paging and sends a
 * refresh request. onLoadMore, installed once the list scrolls, fetches the next page only while
 * hasNextPage holds. requestTeamAccounts serves both kinds of request. Its callback hides the
 * skeleton, derives hasNextPage from the reported total, and then replaces the list, shows a
 * sign-up empty page, or appends rows. pageIndex is read when a request is built and advanced only
 * in the callback, so a request sent before the previous reply asks for the same page.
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
import com.zennorel.masterleague.activity.SignupSelectActivity;
import com.zennorel.masterleague.adapter.MyAccountTeamAdapter;
import com.zennorel.masterleague.base.RecyclerFragment;
import com.zennorel.masterleague.bean.MyAccountSoloBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

public class MyAccountTeamFragment extends RecyclerFragment {


    /**
     * Set in onCreateView. Unbinding it in onDestroyView nulls the bound views that the callbacks
     * check.
     */
    Unbinder unbinder;
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    @BindView(R.id.ptr_framelayout)
    PtrClassicFrameLayout ptrFramelayout;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_btn)
    TextView emptyBtn;


    private MyAccountTeamAdapter adapter;
    /**
     * Next page to request. It is reset to 1 by refreshData and advanced by the reply callback, so
     * it stays one ahead of the last page shown.
     */
    private int pageIndex = 1;  //默认从第一页开始
    private SkeletonScreen loadingHelper;
    /**
     * Decides whether onLoadMore sends another request. Only a successful reply updates it.
     */
    private boolean hasNextPage = false;
    private Intent signupIntent;


    /**
     * Sends one page request with the same paging keys as the solo list but teamType 2. isRefresh
     * chooses between replacing and appending the rows.
     */
    private void requestTeamAccounts(final boolean isRefresh) {
        // The params map comes from the base class and may hold keys from an earlier call, so it
        // is emptied first.
        params.clear();
        params.put("pageNum", Integer.toString(pageIndex));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("teamType", String.valueOf(2));


        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/userSignup/clickOnTheAvatar", ProtocolManager.HttpMethod.GET,
                MyAccountSoloBean.class, new ProtocolHelp.HttpCallBack() {


                    @Override
                    public void fail(String message, int code) {
                        // A failure still removes the skeleton and ends whichever loading state is
                        // active, then shows the server message. pageIndex is unchanged, so a
                        // retry asks for the same page.
                        if (loadingShown) {
                            loadingHelper.hide();
                        }
                        loadingShown = false;

                        if (isRefresh) {
                            baseView.hideLoading();//隐藏加载中
                        }
                        if (wrvList != null) {
                            wrvList.stopLoading();
                        }

                        ToastUtil.showFailToast(message);
                    }

                    @Override
                    public void success(Object bean) {
                        if (loadingShown) {
                            loadingHelper.hide();
                        }
                        loadingShown = false;
                        // A refresh ends the base loading indicator, while a load-more ends the
                        // list's loading state.
                        if (isRefresh) {
                            baseView.hideLoading();//隐藏加载中
                        } else if (wrvList != null) {
                            wrvList.stopLoading();
                        }
                        // Bound views are cleared once the view is destroyed, so a late reply
                        // leaves the list untouched.
                        if (wrvList == null) {
                            return;
                        }
                        MyAccountSoloBean myAccountSoloBean = (MyAccountSoloBean) bean;
                        if (myAccountSoloBean != null) {
                            // The comparison uses the page just fetched. For example, if
                            // calculatePageCount gives 2 and page 1 came back, 2 > 1 keeps
                            // hasNextPage true. After page 2 it turns false.
                            pageCount = calculatePageCount(myAccountSoloBean.getTotal(), pageSize);
                            if (pageCount > pageIndex) {  //如果下一页不超过总页数
                                hasNextPage = true;
                            } else {  //否则
                                hasNextPage = false;
                            }

                            List<MyAccountSoloBean.DataBean> result = myAccountSoloBean.getData();
                            if (isRefresh) {
                                baseView.hideLoading();//隐藏加载中
                                wrvList.setIsLoadingDatah(false);
                                // A first page with no rows shows the sign-up empty page, stops
                                // further loading and clears the adapter, leaving pageIndex at 1.
                                if (result == null || result.size() == 0) {   //没有数据显示空页面
                                    showEmpty();
                                    emptyText.setText("您当前暂无账户，需报名获取账户。");
                                    emptyBtn.setVisibility(View.VISIBLE);
                                    emptyBtn.setText("我要报名");
                                    emptyBtn.setTextColor(getResources().getColor(R.color.white));
                                    emptyBtn.setBackgroundResource(R.drawable.login_button_bg_unselect);
                                    wrvList.setNoMoreData(true);
                                    adapter.setItemList(null);
                                } else {
                                    showContent();
                                    adapter.replaceItems(result); //刷新
                                    // Advances to page 2 only after a non-empty first page.
                                    pageIndex++;
                                }
                            } else {
                                // Load-more advances pageIndex before looking at the rows. An
                                // empty reply then marks the list as having no more data.
                                pageIndex++;
                                if (result == null || result.size() == 0) {
                                    wrvList.setNoMoreData(true);
                                } else {
                                    wrvList.stopLoading();
                                    adapter.addItems(result);
                                }
                            }
                        }
                    }

                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields to the layout inflated by the base class.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings, after which wrvList reads null in late callbacks.
        unbinder.unbind();
    }

    // 开始加载网络数据
    @Override
    protected void refreshData() {
        // Resets paging and the list's load flags so the refresh request starts at page 1.
        pageIndex = 1;
        wrvList.setIsLoadFinish(false);//允许加载数据
        wrvList.setIsLoadingDatah(true);  // 设置正在加载
        requestTeamAccounts(true);
    }

    @Override
    protected void initView() {
        adapter = new MyAccountTeamAdapter(getContext());
        // A single span gives a one-column list.
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Five shimmering placeholder rows cover the list until a reply hides them while
        // loadingShown is set.
        loadingHelper = Skeleton.bind(wrvList)
                .adapter(adapter)
                .shimmer(true)
                .angle(10)
                .color(R.color.loading_line_bg)
                .frozen(true)
                .duration(1200)
                .count(5)
                .load(R.layout.loading_my_account_solo_item)
                .show();
        //设置滚动监听
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each scroll state change installs a fresh load-more listener. It requests the
                // next page while hasNextPage is true, and otherwise just stops the list's loading
                // state.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasNextPage) {  //如果有下一页则加载更多
                            requestTeamAccounts(false);
                        } else {
                            wrvList.stopLoading();
                        }
                    }
                });
            }
        });


        emptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes to the sign-up selection screen and finishes the host activity.
                signupIntent = new Intent(getContext(), SignupSelectActivity.class);
                startActivity(signupIntent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Shares the solo account layout, so the same view ids are bound.
        return R.layout.fragment_my_account_solo;
    }
}
