/*
 * Shows the sign-up records of the user id held by MyApplication for one transaction type and one
 * chosen date, with pull-to-refresh, paging and a skeleton placeholder during the first load.
 * Transaction types are fetched first. The first type is written into ctvType's text and tag, and
 * records are then requested with that tag, the chosen date and the current page. Picking another
 * type in the bottom dialog, or another month in the picker, updates the tag or date and calls
 * loadData, which restarts at page one. Reaching the list end appends the next page while
 * hasNextPage is set, and tapping a row opens its detail screen.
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

import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.PaymentTypeAdapter;
import com.zennorel.masterleague.adapter.SignUpRecordAdapter;
import com.zennorel.masterleague.base.RefreshActivity;
import com.zennorel.masterleague.bean.SignUpRecordBean;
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

public class SignUpRecordActivity extends RefreshActivity implements BaseListAdapter.ItemClickListener {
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
    private SignUpRecordAdapter adapter;
    private SkeletonScreen loadingController;
    /**
     * Request form of the chosen time, from DateUtil.formatRequestDate; tvTime holds the display
     * form of the same moment.
     */
    private String date;
    private TimePickerDialog timePicker;
    /**
     * Next page to request, starting at 1. It advances after each applied page and is reset to 1
     * before every full reload.
     */
    private int pageNum = 1;
    /**
     * Set from the last response. When false, reaching the list end only completes the load-more
     * state and sends no request.
     */
    private boolean hasNextPage = false;
    private LoadingDialog loadingDialog;
    private List<TradingTypeBean.DataBean> tradingTypes;
    private AlertDialog typeDialog;
    /**
     * Position in tradingTypes of the chosen type. It is passed to the dialog adapter so the
     * choice is marked when the dialog opens again.
     */
    int selectedType = 0;
    /**
     * Becomes true only once a non-empty type list arrives; until then loadData fetches the types
     * instead of records.
     */
    boolean typesLoaded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_up_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
        title.setCenterTitle("报名记录");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initRecyclerView();
        initTimePicker();
        long currentTime = System.currentTimeMillis();
        // Both strings come from the same timestamp, so the shown month and the requested date
        // agree until the picker changes them.
        date = DateUtil.formatRequestDate(currentTime);
        tvTime.setText(DateUtil.formatDisplayTime(currentTime));
    }


    @Override
    protected void loadData() {
        // Records need a type id in ctvType's tag. Without types, the type request runs first and
        // itself starts the record load.
        if (typesLoaded) {
            pageNum = 1;
            // Resets the list's end and loading markers before a replacing load of page one.
            wrvList.setIsLoadFinish(false);
            wrvList.setIsLoadingDatah(true);
            loadSignUpRecords(true);
        } else {
            loadTradingTypes();
        }
    }

    /**
     * With isReplace true the response replaces the list (first page or refresh); with false it is
     * appended as the next page.
     */
    private void loadSignUpRecords(boolean isReplace) {
        // paramMap is shared with the type request, so it is cleared before filling.
        paramMap.clear();
        paramMap.put("pageNum", Integer.toString(pageNum));
        paramMap.put("pageSize", Integer.toString(pageSize));
        paramMap.put("date", date);
        paramMap.put("userId", Integer.toString(MyApplication.getInstance().getUserId()));
        // The tag is set only from a TradingTypeBean.DataBean id, either after types load or in
        // the type dialog.
        paramMap.put("transactionType", ctvType.getTag().toString());
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/userSignup/getSignUpLog", ProtocolManager.HttpMethod.GET, SignUpRecordBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String err, int errCode) {
                // The skeleton is hidden only while pullToRefreshEnabled is still set, and the
                // flag is cleared right after, so the hiding happens on the first response only.
                if (pullToRefreshEnabled) {
                    loadingController.hide();
                }
                pullToRefreshEnabled = false;
                if (isReplace) {
                    ptrFrameLayout.refreshComplete();
                    wrvList.setIsLoadingDatah(false);
                } else {
                    wrvList.loadMoreComplete();
                }
                ToastUtil.showFailToast(err);
            }

            @Override
            public void success(Object obj) {
                if (pullToRefreshEnabled) {
                    loadingController.hide();
                }
                pullToRefreshEnabled = false;
                if (isReplace) {
                    ptrFrameLayout.refreshComplete();
                } else {
                    wrvList.loadMoreComplete();
                }
                SignUpRecordBean result = (SignUpRecordBean) obj;
                if (result != null) {
                    // Worked case: if calcPageCount returns 3 and page 1 was requested,
                    // hasNextPage becomes true and pageNum moves to 2. When page 3 is requested, 3
                    // > 3 fails and paging stops.
                    pageCount = calcPageCount(result.getTotal(), pageSize);
                    if (pageCount > pageNum) {
                        hasNextPage = true;
                    } else {
                        hasNextPage = false;
                    }
                    List<SignUpRecordBean.DataBean> list = result.getData();
                    if (isReplace) {
                        ptrFrameLayout.refreshComplete();
                        wrvList.setIsLoadingDatah(false);
                        // An empty first page clears the adapter and shows the empty view, and
                        // pageNum stays where it is.
                        if (list == null || list.size() == 0) {
                            showEmptyView();
                            wrvList.setNoMoreData(true);
                            adapter.setItemList(null);
                        } else {
                            hideEmptyView();
                            adapter.replaceItems(list);
                            pageNum++;
                        }
                    } else {
                        // On appends, pageNum advances even for an empty page, which then marks
                        // the list as having no more data.
                        pageNum++;
                        if (list == null || list.size() == 0) {
                            wrvList.setNoMoreData(true);
                        } else {
                            wrvList.loadMoreComplete();
                            adapter.addItems(list);
                        }
                    }
                }

            }
        });
    }

    private void initRecyclerView() {
        adapter = new SignUpRecordAdapter(this);
        // A one-column grid lays the records out as a plain list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        wrvList.setLayoutManager(gridLayoutManager);
        // Fifteen shimmering placeholder rows stay in place until the first response hides them.
        loadingController = Skeleton.bind(wrvList).adapter(adapter).shimmer(true).angle(10).color(R.color.loading_line_bg).frozen(true).duration(1200).count(15)
                .load(R.layout.loading_payment_detailes_item).show();
        wrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more listener is installed from scroll state changes, so it is set once
                // the list has first been scrolled and is reinstalled on each later change.
                wrvList.setLoadDataListener(new WrapRecyclerView.LoadDataListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasNextPage) {
                            loadSignUpRecords(false);
                        } else {
                            wrvList.loadMoreComplete();
                        }
                    }
                });
            }
        });
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Expects the adapter to have stored each row's DataBean as the view tag; a null tag does
        // nothing.
        SignUpRecordBean.DataBean item = (SignUpRecordBean.DataBean) view.getTag();
        if (item != null) {
            Intent intent = new Intent(SignUpRecordActivity.this, SignUpRecordDetailesActivity.class);
            // The record id goes to the detail screen under the key ID.
            intent.putExtra("ID", item.getId());
            startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    private void initTimePicker() {
        long current = System.currentTimeMillis();
        Calendar instance = Calendar.getInstance();
        // The lower bound is hour 0 of the first day of the month two months back; from any day in
        // the fifth month it becomes the first day of the third month. The upper bound is now.
        instance.set(Calendar.DAY_OF_MONTH, 1);
        instance.add(Calendar.MONTH, -2);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        long monthAgoData = instance.getTimeInMillis();
        timePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(long millseconds) {
                String text = DateUtil.formatDisplayTime(millseconds);
                date = DateUtil.formatRequestDate(millseconds);
                tvTime.setText(text);
                // A new time reloads from page one for the current type.
                loadData();
            }

            @Override
            public void onRangeSelected(long minMillseconds, long maxMillseconds) {

            }
        }, monthAgoData, current);
        timePicker.setShowYear(true);
        timePicker.setShowDay(false);
        // Only the year and month columns are shown.
        timePicker.setShowHour(false);
        timePicker.setShowMinute(false);
        timePicker.setShowMonth(true);
        timePicker.setTitle("选择时间");
    }

    public void loadTradingTypes() {
        // The loading dialog is dismissed in both callbacks.
        loadingDialog.showLoading();
        paramMap.clear();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/userSignup/getTransactionType", ProtocolManager.HttpMethod.POST, TradingTypeBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String err, int errCode) {
                loadingDialog.dismissLoading();
                if (pullToRefreshEnabled) {
                    loadingController.hide();
                }
                pullToRefreshEnabled = false;
                ptrFrameLayout.refreshComplete();
                // Only this network-error message switches to the network layout; any other error
                // is shown as a toast.
                if ("请检查网络连接".equals(err)) {
                    setNetworkLayoutVisible(true);
                } else {
                    ToastUtil.showFailToast(err);
                }
            }

            @Override
            public void success(Object obj) {
                setNetworkLayoutVisible(false);
                loadingDialog.dismissLoading();
                TradingTypeBean result = (TradingTypeBean) obj;
                if (result != null) {
                    tradingTypes = result.getData();
                    // Only a non-empty list counts as loaded. The first type becomes the default,
                    // and its record load then ends the refresh and hides the skeleton.
                    if (tradingTypes != null && !tradingTypes.isEmpty()) {
                        typesLoaded = true;
                        TradingTypeBean.DataBean dataBean = tradingTypes.get(0);
                        if (dataBean != null) {
                            ctvType.setText(dataBean.getName());
                            ctvType.setTag(dataBean.getId());
                            pageNum = 1;
                            wrvList.setIsLoadFinish(false);
                            wrvList.setIsLoadingDatah(true);
                            loadSignUpRecords(true);
                        }
                    }
                }
                // Without usable types no record request runs, so the refresh state and the
                // skeleton are ended here instead.
                if (!typesLoaded) {
                    if (pullToRefreshEnabled) {
                        loadingController.hide();
                    }
                    pullToRefreshEnabled = false;
                    ptrFrameLayout.refreshComplete();
                }
            }
        });
    }


    @OnClick({R.id.ctv_type, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ctv_type:
                // The type dialog opens only after a type response has set tradingTypes.
                if (tradingTypes != null) {
                    showTypeDialog();
                }
                break;
            case R.id.tv_time:
                // Opens the picker at the moment parsed back from tvTime's shown text.
                timePicker.show(DateUtil.parseDisplayTime(tvTime.getText().toString().trim()));
                break;
        }
    }

    public void showTypeDialog() {
        //初始化弹窗
        typeDialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        typeDialog.show();
        typeDialog.getWindow().setContentView(R.layout.dialog_payment_detailes_select_type);
        typeDialog.setCancelable(true);
        //获取弹窗所在的窗体
        Window dialogWindow = typeDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //窗口的宽度填充屏幕
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //窗口高度包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        typeDialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        typeDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The views are looked up after show and setContentView, because the content is only
        // placed on the window by then.
        GridView gridView = typeDialog.findViewById(R.id.gridview);
        ImageView ivClose = typeDialog.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeDialog.dismiss();
            }
        });
        gridView.setAdapter(new PaymentTypeAdapter(this, tradingTypes, selectedType));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedType = position;
                // Only children currently laid out in the grid get their backgrounds changed. The
                // tapped view gets the selected background, and its type is copied into ctvType.
                for (int i = 0; i < parent.getCount(); i++) {
                    View v = parent.getChildAt(i);
                    if (position == i) {
                        view.setBackgroundResource(R.mipmap.select_type_bg);
                        ctvType.setText(tradingTypes.get(position).getName());
                        ctvType.setTag(tradingTypes.get(position).getId());
                    } else {
                        v.setBackgroundResource(R.drawable.gray_line_white_bg);
                    }
                }
                // loadData reads the new tag, so the tag is set before this call.
                loadData();
                // The dialog is dismissed from a separate thread after a 300 ms sleep, which
                // leaves the highlighted choice on screen for that time.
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
