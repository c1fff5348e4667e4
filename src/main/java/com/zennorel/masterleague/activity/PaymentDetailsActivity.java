/*
 * Shows the user's income and expense records as a paged, pull-to-refresh list filtered by date
 * and by transaction type. initView sets the title, an optional top-up preset, the list with a
 * skeleton placeholder, the date picker and the current date, then fetches the type list. loadData
 * resets to page one, and loadPage requests /userSignup/getInComeAndPay, replacing the list on
 * refresh and appending on load-more. Picking a date or a type in its dialog changes date or
 * ctvType and calls loadData again. Both requests reuse the inherited paramMap, so each clears it
 * before filling it.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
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
import com.zennorel.masterleague.adapter.PaymentDetailsAdapter;
import com.zennorel.masterleague.adapter.PaymentTypeAdapter;
import com.zennorel.masterleague.base.RefreshActivity;
import com.zennorel.masterleague.bean.PaymentDetailsBean;
import com.zennorel.masterleague.bean.TradingTypeBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.CenterTextView;
import com.zennorel.masterleague.view.LoadingDialog;
import com.zennorel.masterleague.view.TimeSelect.DateUtil;
import com.zennorel.masterleague.view.TimeSelect.TimePickerDialog;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.Calendar;
import java.util.List;

/**
 * 收支明细
 */
public class PaymentDetailsActivity extends RefreshActivity implements BaseListAdapter.ItemClickListener {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.ctv_type)
    CenterTextView ctvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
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

    /**
     * The next page to request, starting at 1; it advances after a non-empty refresh and after
     * every successful load-more.
     */
    private int pageNum = 1;
    /**
     * Set from the latest response: true while the server's page count exceeds pageNum, and
     * checked before each load-more.
     */
    private boolean hasMore = false;
    /**
     * The query-format form of the chosen date, sent as the date parameter; tvTime holds the
     * display form of the same instant.
     */
    private String date;

    private PaymentDetailsAdapter paymentAdapter;
    private SkeletonScreen loadingHelper;
    private TimePickerDialog timeSelectDialog;

    private AlertDialog typeDialog;
    private LoadingDialog loadingDialog;
    private List<TradingTypeBean.DataBean> tradingTypes;
    /**
     * The grid position of the chosen type in the type dialog, or -1 when none is chosen and
     * ctvType reads 全部交易类型.
     */
    int selectedType = -1;
    private Intent intent;

    /**
     * The value of the FROM intent extra; TOPUP presets the type filter to top-up.
     */
    private String from;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_detailes;
    }

    /**
     * 加载收支明细，isRefresh 为 true 时从第一页重新加载
     */
    private void loadPage(final boolean isRefresh) {

        // paramMap is shared with loadTradingTypes, so it is cleared before the paging and filter
        // parameters are added.
        paramMap.clear();
        paramMap.put("pageNum", Integer.toString(pageNum));
        paramMap.put("pageSize", Integer.toString(pageSize));
        paramMap.put("date", date);
        String typeStr = ctvType.getText().toString().trim();
        // The catch-all label means no filter and is sent as an empty type; any other label on
        // ctvType is sent as the type name itself.
        if ("全部交易类型".equals(typeStr)) {
            paramMap.put("type", "");
        } else {
            paramMap.put("type", typeStr);
        }

        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/userSignup/getInComeAndPay", ProtocolManager.HttpMethod.GET, PaymentDetailsBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String data, int resultCode) {
                // The skeleton is hidden only while pullToRefreshEnabled is set, and the flag is
                // cleared right after, so later responses skip hiding it unless the flag is set
                // again.
                if (pullToRefreshEnabled) {
                    loadingHelper.hide();
                }
                pullToRefreshEnabled = false;
                // A failed refresh ends the pull animation and the list's loading flag; a failed
                // load-more only ends the footer.
                if (isRefresh) {
                    ptrFrameLayout.refreshComplete();
                    wrvList.setIsLoadingDatah(false);
                } else {
                    wrvList.loadMoreComplete();
                }
                ToastUtil.showInfoToast(data);
            }

            @Override
            public void success(Object data) {
                if (pullToRefreshEnabled) {
                    loadingHelper.hide();
                }
                pullToRefreshEnabled = false;
                if (isRefresh) {
                    ptrFrameLayout.refreshComplete();
                } else {
                    wrvList.loadMoreComplete();
                }
                PaymentDetailsBean bean = (PaymentDetailsBean) data;
                if (bean != null) {
                    // Example: with pageCount 3, a response for page 1 leaves pageNum at 1, so
                    // hasMore becomes true; for the page-3 response pageCount equals pageNum and
                    // hasMore turns false.
                    pageCount = calcPageCount(bean.getTotal(), pageSize);
                    if (pageCount > pageNum) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    List<PaymentDetailsBean.DataBean> list = bean.getData();
                    if (isRefresh) {
                        ptrFrameLayout.refreshComplete();
                        wrvList.setIsLoadingDatah(false);
                        // An empty first page shows the empty view, stops further load-more and
                        // clears the adapter; pageNum stays 1, so the next refresh asks for the
                        // same page.
                        if (list == null || list.size() == 0) {
                            showEmptyView();
                            wrvList.setLoadMoreEnd(true);
                            paymentAdapter.setItemList(null);
                        } else {
                            hideEmptyView();
                            paymentAdapter.replaceItems(list);
                            pageNum++;
                        }
                    } else {
                        // On load-more, pageNum advances even when the page is empty, and an empty
                        // page marks the list as ended.
                        pageNum++;
                        if (list == null || list.size() == 0) {
                            wrvList.setLoadMoreEnd(true);
                        } else {
                            wrvList.loadMoreComplete();
                            paymentAdapter.addItems(list);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
        title.setCenterTitle("收支明细");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        from = getIntent().getStringExtra("FROM");



        // Arriving with FROM set to TOPUP shows 充值 in ctvType, so loadPage sends it as the type
        // filter.
        if ("TOPUP".equals(from)) {            //充值进来的
            ctvType.setText("充值");
        }

        initRecyclerView();
        long nowTime = System.currentTimeMillis();
        //初始化时间选择器
        initTimePicker();
        // date and tvTime both start at the current time, in query form and display form
        // respectively.
        date = DateUtil.formatQueryDate(nowTime);

        tvTime.setText(DateUtil.formatDisplayDate(nowTime));
        // The type list is fetched once here; showTypeDialog uses whatever tradingTypes holds when
        // it opens.
        loadTradingTypes();
    }

    @Override
    protected void loadData() {
        // A reload always restarts at page one and clears the list's finished state and marks it
        // as loading before the request.
        pageNum=1;
        wrvList.setIsLoadFinish(false);
        wrvList.setIsLoadingDatah(true);
        loadPage(true);
    }

    private void initRecyclerView() {
        paymentAdapter = new PaymentDetailsAdapter(this);
        // A one-span GridLayoutManager lays the rows out as a single column.
        wrvList.setLayoutManager(new GridLayoutManager(this, 1));

        // Fifteen shimmering placeholder rows stand in for the list until a response hides them in
        // loadPage.
        loadingHelper = Skeleton.bind(wrvList)
                .adapter(paymentAdapter)
                .shimmer(true)
                .angle(10)
                .color(R.color.loading_line_bg)
                .frozen(true)
                .duration(1200)
                .count(15)
                .load(R.layout.loading_payment_detailes_item)
                .show();

        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is installed when the scroll state changes; it requests
                // the next page only while hasMore is true, and otherwise just ends the footer.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasMore) {
                            loadPage(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });
        paymentAdapter.setItemClickListener(this);
    }

    private void initTimePicker() {
        long nowTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();

        // The earliest selectable time is the first day of the month two months back, at hour 0;
        // for example, any day in May gives 1 March.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -2);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        long startTime = calendar.getTimeInMillis();
        timeSelectDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSelectListener() {

            @Override
            public void onTimeSelected(long timeStamp) {
                // A picked date updates both the shown date and the queried date, then reloads
                // from page one.
                String time = DateUtil.formatDisplayDate(timeStamp);
                date = DateUtil.formatQueryDate(timeStamp);
                tvTime.setText(time);
                loadData();
            }

            @Override
            public void onTimeRangeSelected(long startTime, long endTime) {

            }
        }, startTime, nowTime);
        timeSelectDialog.setCancelableOutside(true);
        timeSelectDialog.setShowHour(false);
        timeSelectDialog.setShowMinute(false);
        timeSelectDialog.setScrollLoop(false);
        timeSelectDialog.setShowAnim(true);
        timeSelectDialog.setTitleText("选择时间");
    }

    @Override
    public void onItemClick(View view, int position) {
        //显示详情
        PaymentDetailsBean.DataBean data = (PaymentDetailsBean.DataBean) view.getTag();
        if (data != null) {
            // The type text is tested in order, so the first match wins; a type containing none of
            // the three words opens the withdrawal screen.
            if (data.getType().contains("消费")) {
                intent = new Intent(this, TradingDetailesConsumptionActivity.class);
            } else if (data.getType().contains("充值")) {
                intent = new Intent(this, TradingDetailesTopUpActivity.class);
            } else if (data.getType().contains("收入")) {
                intent = new Intent(this, TradingDetailesIncomeActivity.class);
            } else {
                intent = new Intent(this, TradingDetailesWithdrawalActivity.class);
            }
            // The whole row bean is passed under DATA; it is read from the row view's tag, so rows
            // without a tag are ignored.
            intent.putExtra("DATA", data);
            startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @OnClick({R.id.ctv_type, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ctv_type:
                showTypeDialog();
                break;
            case R.id.tv_time:
                // The picker opens at the date currently shown, parsed back from tvTime's display
                // text.
                timeSelectDialog.showAt(DateUtil.parseDisplayDate(tvTime.getText().toString().trim()));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler for this activity.
        ButterKnife.bind(this);
    }

    public void loadTradingTypes() {
        // A loading dialog is shown while the type list is fetched, and it is hidden on both
        // success and failure.
        loadingDialog.showLoading();
        paramMap.clear();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/userSignup/getType", ProtocolManager.HttpMethod.GET, TradingTypeBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String data, int resultCode) {
                loadingDialog.hideLoading();
                ToastUtil.showInfoToast(data);
            }

            @Override
            public void success(Object data) {
                loadingDialog.hideLoading();
                TradingTypeBean tradingTypeBean = (TradingTypeBean) data;
                if (tradingTypeBean != null) {
                    // tradingTypes stays null if the response body is null or the request fails.
                    tradingTypes = tradingTypeBean.getData();
                }
            }
        });
    }

    public void showTypeDialog() {
        // A new dialog is built on each call; the content view is set after show(), and the window
        // is anchored at the bottom at full width.
        typeDialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        typeDialog.show();
        typeDialog.getWindow().setContentView(R.layout.dialog_payment_detailes_select_type);
        typeDialog.setCancelable(true);
        Window window = typeDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        typeDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        typeDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        GridView gridView = (GridView) typeDialog.findViewById(R.id.gridview);

        typeDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeDialog.dismiss();
            }
        });





        // The adapter is given the current type list and selection each time the dialog opens.
        PaymentTypeAdapter typeAdapter = new PaymentTypeAdapter(this, tradingTypes, selectedType);
        gridView.setAdapter(typeAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Tapping the selected type again clears the filter back to 全部交易类型 and resets
                // selectedType to -1.
                if (selectedType == position) {
                    view.setBackgroundResource(R.drawable.gray_line_white_bg);
                    ctvType.setText("全部交易类型");
                    selectedType = -1;

                } else {
                    selectedType = position;
                    // Children are only the visible cells, so child index i maps to adapter
                    // position getFirstVisiblePosition() + i; for example, with first visible 4,
                    // child 2 is position 6.
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        View view1 = parent.getChildAt(i);
                        if (position == parent.getFirstVisiblePosition() + i) {
                            view.setBackgroundResource(R.mipmap.select_type_bg);
                            // The chosen type's name becomes ctvType's text, which loadPage then
                            // sends as the type parameter.
                            ctvType.setText(tradingTypes.get(position).getName());
                        } else {
                            view1.setBackgroundResource(R.drawable.gray_line_white_bg);
                        }
                    }
                }
                // In either case the list is reloaded from page one with the new filter before the
                // dialog closes.
                loadData();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        typeDialog.dismiss();
                    }
                }).start();

            }
        });
    }
}
