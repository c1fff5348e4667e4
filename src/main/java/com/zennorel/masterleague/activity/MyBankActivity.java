/*
 * Shows the user's bank cards as a paged, pull-to-refresh list and lets them add or unbind cards.
 * loadData resets to page 1 and calls loadBankCards(true), while load-more calls
 * loadBankCards(false) only when hasNextPage is set. Both share pageNum, which advances after a
 * page is applied. Unbinding runs onUnbind, then showUnbindDialog, then unbindBankCard, and a
 * successful unbind reloads from page 1. A return from BindBankActivity with result 6666 also
 * reloads from page 1. When opened with FROM set to "SELECTBANK", tapping a card returns it to the
 * caller instead.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.MyBankAdapter;
import com.zennorel.masterleague.base.RefreshActivity;
import com.zennorel.masterleague.bean.MyBankBean;
import com.zennorel.masterleague.bean.SuccessfulBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.LoadingDialog;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * 我的银行卡
 */
public class MyBankActivity extends RefreshActivity implements BaseListAdapter.ItemClickListener, MyBankAdapter.UnbindListener {
    @BindView(R.id.title)
    TitleBar title;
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
    @BindView(R.id.tv_add_bank)
    TextView tvAddBank;

    private MyBankAdapter bankAdapter;
    private String sourceFrom;
    /**
     * Next page to request, counted from 1. loadData resets it to 1; it is incremented after a
     * refresh that returns cards and after every load-more response.
     */
    private int pageNum = 1;
    private int pendingPage;
    /**
     * Skeleton placeholder laid over the list in initView and hidden by the first response,
     * whether it succeeds or fails.
     */
    private SkeletonScreen loadingView;
    /**
     * Set by each successful response: true while the computed page count is greater than pageNum.
     * It gates the load-more handler.
     */
    private boolean hasNextPage = false;
    private LoadingDialog loadingDialog;
    private AlertDialog unbindDialog;

    /**
     * 拉取银行卡列表
     */
    private void loadBankCards(final boolean isRefresh) {
        paramMap.clear();
        paramMap.put("pageNum", Integer.toString(pageNum));
        paramMap.put("pageSize", Integer.toString(pageSize));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/cpUserBankcard/getUserBankcards", ProtocolManager.HttpMethod.GET, MyBankBean.class,
                new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String msg, int errorCode) {
                        // The skeleton is hidden only while pullToRefreshEnabled is still set.
                        // Clearing it straight after means later responses skip this step.
                        if (pullToRefreshEnabled) {
                            loadingView.hide();
                        }
                        pullToRefreshEnabled = false;
                        // The refresh or load-more indicator is stopped on failure too, or the
                        // list would stay in its loading state.
                        if (isRefresh) {
                            ptrFrameLayout.refreshComplete();
                            wrvList.setIsLoadingDatah(false);
                        } else {
                            wrvList.finishLoadMore();
                        }
                        //网络链接失败时为无网页面
                        if ("请检查网络连接".equals(msg)) {
                            setNetworkLayoutVisible(true);

                        } else {
                            ToastUtil.showInfoToast(msg);
                        }
                    }

                    @Override
                    public void success(Object o) {
                        setNetworkLayoutVisible(false);
                        if (pullToRefreshEnabled) {
                            loadingView.hide();
                        }
                        pullToRefreshEnabled = false;
                        if (isRefresh) {
                            ptrFrameLayout.refreshComplete();
                        } else {
                            wrvList.finishLoadMore();
                        }
                        MyBankBean bankBean = (MyBankBean) o;
                        if (bankBean != null) {
                            // Example: if pageCount works out to 3 while pageNum is 1, another
                            // page exists and hasNextPage becomes true. When page 3 is applied,
                            // pageNum is 3, which is not less than 3, so it becomes false.
                            pageCount = calcPageCount(bankBean.getTotal(), pageSize);
                            if (pageCount > pageNum) {
                                hasNextPage = true;
                            } else {
                                hasNextPage = false;
                            }
                            List<MyBankBean.DataBean> dataList = bankBean.getData();
                            if (isRefresh) {
                                ptrFrameLayout.refreshComplete();
                                wrvList.setIsLoadingDatah(false);
                                // Only a non-empty first page advances pageNum to 2. An empty
                                // result leaves it at 1, clears the adapter, and shows the empty
                                // view with its bind button while hiding the add-card button.
                                if (dataList != null && dataList.size() != 0) {
                                    hideEmptyView();
                                    tvAddBank.setVisibility(View.VISIBLE);
                                    bankAdapter.replaceItems(dataList);
                                    pageNum++;
                                } else {
                                    showEmptyView();
                                    emptyText.setText("您当前暂无银行卡哦~");
                                    emptyBtn.setText("去绑定");
                                    emptyBtn.setVisibility(View.VISIBLE);
                                    tvAddBank.setVisibility(View.GONE);
                                    wrvList.setNoMoreData(true);
                                    bankAdapter.setItemList(null);
                                }
                            } else {
                                // Load-more advances pageNum even when the page comes back empty;
                                // an empty page marks the list as having no more data.
                                pageNum++;
                                if (dataList == null || dataList.size() == 0) {
                                    wrvList.setNoMoreData(true);
                                } else {
                                    wrvList.finishLoadMore();
                                    bankAdapter.addItems(dataList);
                                }
                            }
                        }
                    }
                });
    }


    /**
     * 解绑银行卡
     */
    public void unbindBankCard(int position,int bankcardId) {
        loadingDialog.showLoading();
        paramMap.clear();
        paramMap.put("bankcardID", Integer.toString(bankcardId));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/cpUserBankcard/deleteUserBankcard", ProtocolManager.HttpMethod.GET, SuccessfulBean.class,
                new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String msg, int errorCode) {
                        loadingDialog.hideLoading();
                        ToastUtil.showInfoToast(msg);
                    }

                    @Override
                    public void success(Object o) {
                        loadingDialog.hideLoading();
                        SuccessfulBean bankBean = (SuccessfulBean) o;
                        // The toast and reload happen only when the response parsed to a non-null
                        // bean.
                        if (bankBean != null) {
                            ToastUtil.showSuccessToast("解绑成功");
                            loadData();
                        }
                    }
                });
    }

    /**
     * Builds a new bottom-anchored, full-width confirmation dialog on each call. Confirming starts
     * the unbind for bankcardId and then dismisses; the close icon and cancel only dismiss.
     */
    public void showUnbindDialog(int position, int bankcardId) {
        unbindDialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        // The dialog is shown before its window content is set, because AlertDialog installs its
        // own layout when first shown and would replace a layout set earlier.
        unbindDialog.show();
        Window window = unbindDialog.getWindow();
        window.setContentView(R.layout.dialog_un_bind_bank);
        unbindDialog.setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Clearing these flags lets the dialog window take focus and keyboard input; the
        // soft-input mode resizes it for the keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // These lookups work only after setContentView above, since the views come from
        // dialog_un_bind_bank.
        TextView tv_confirm = unbindDialog.findViewById(R.id.tv_confirm);
        TextView tv_cancel = unbindDialog.findViewById(R.id.tv_cancel);
        View iv_finish = unbindDialog.findViewById(R.id.iv_finish);

        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unbindDialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unbindBankCard(position, bankcardId);
                unbindDialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unbindDialog.dismiss();
            }
        });
    }

    @Override
    public void onUnbind(int position, MyBankBean.DataBean dataBean) {
        showUnbindDialog(position, dataBean.getId());
    }


    @Override
    protected void loadData() {
        pageNum = 1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadBankCards(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bank;
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
        setStatusBarColor3(getResources().getColor(R.color.empty_bg));
        title.setBackgroundColor(getResources().getColor(R.color.empty_bg));
        title.setCenterTitle("我的银行卡");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // FROM decides whether tapping a card returns it (see onItemClick); it is null when the
        // caller sets no such extra.
        sourceFrom = getIntent().getStringExtra("FROM");
        bankAdapter = new MyBankAdapter(this, this, sourceFrom);
        wrvList.setLayoutManager(new GridLayoutManager(this, 1));
        loadingView = Skeleton.bind(wrvList).adapter(bankAdapter)
                .shimmer(true).angle(10)
                .color(R.color.loading_line_bg).frozen(true)
                .duration(1200).count(15)
                .load(R.layout.loading_my_fans_item).show();
        bankAdapter.setItemClickListener(this);
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        // Requests the next page only while the last response reported more pages;
                        // otherwise the load-more indicator is ended at once.
                        if (hasNextPage) {
                            loadBankCards(false);
                        } else {
                            wrvList.finishLoadMore();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 100 && resultCode == 6666) {
                loadData();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onItemClick(View view, int position) {
        if ("SELECTBANK".equals(sourceFrom)) {
            MyBankBean.DataBean dataBean = (MyBankBean.DataBean) view.getTag();
            if (dataBean != null) {
                Intent intent = new Intent();
                intent.putExtra("data", dataBean);
                setResult(666, intent);
                finish();
            }
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }


    /**
     * Both the empty-state bind button and the add-card button open BindBankActivity with request
     * code 100, which onActivityResult checks.
     */
    @OnClick({R.id.empty_btn, R.id.tv_add_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.empty_btn:
            case R.id.tv_add_bank:
                Intent bindBankIntent = new Intent(this, BindBankActivity.class);
                startActivityForResult(bindBankIntent, 100);
                break;
        }
    }

}
