/*
 * Drives a sign-up form for one competition entry: it fetches the entry, then coupons and trading
 * markets, then the stages for the chosen market, and lets the user pick each one through bottom
 * dialogs before posting the sign-up. initData starts the chain with loadCompeteChoice, whose
 * success calls loadCoupons and loadMarketInfo. loadMarketInfo selects the first market and calls
 * loadPromotionStages(false), which fills in the price. The chosen market and stage ids are kept
 * in the tags of their TextViews, and the coupon in selectedCoupon, couponCode and tvCoupons' tag;
 * submitSignUp reads them back from there. One AlertDialog field is reused for every picker and
 * for the rules text, with its content replaced each time it opens. A successful post opens
 * SignUpSuccessActivity and closes this screen.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.SelectCouponsAdapter;
import com.zennorel.masterleague.adapter.SelectiveTypeAdapter;
import com.zennorel.masterleague.adapter.TradingMarketAdapter;
import com.zennorel.masterleague.adapter.StringSelectAdapter;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.SelectCouponsBean;
import com.zennorel.masterleague.bean.SelectiveTypeBean;
import com.zennorel.masterleague.bean.SignUpSuccessfulBean;
import com.zennorel.masterleague.bean.SignupSelectSoloBean;
import com.zennorel.masterleague.bean.TradingMarketBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.ShareDialog;
import com.zennorel.masterleague.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides the base hooks initView, initData, getLayoutId and initListener2; paramMap,
 * loadingDialog and setNetworkLayoutVisible are inherited members used by the requests here.
 */
public class ThroughTrainSignUpDetailesActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.riv_image)
    RoundImageView rivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Its tag carries the market type id, which is sent as marketId when loading stages and as
     * transactionType on submit.
     */
    @BindView(R.id.tv_trading_market)
    TextView tvTradingMarket;
    @BindView(R.id.tv_selective_phase)
    TextView tvSelectivePhase;
    @BindView(R.id.tv_coupons)
    TextView tvCoupons;
    /**
     * Holds the stage price as text; it is parsed back with Double.parseDouble whenever a coupon
     * is applied, so it must stay numeric once set.
     */
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Discount label; its visibility doubles as the sign that a coupon was applied, and both stage
     * paths check it before recomputing the total.
     */
    @BindView(R.id.tv_youhui_money)
    TextView tvYouhuiMoney;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.ll_yue)
    LinearLayout llYue;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * Submit button; its click runs the validation chain in onViewClicked before submitSignUp.
     */
    @BindView(R.id.tv_sign)
    TextView tvSign;
    /**
     * Container of the own-account inputs (company, account, password); shown only when the
     * own-account way is picked, and hidden whenever a non-futures market is chosen.
     */
    @BindView(R.id.ll_layout_item)
    LinearLayout llLayoutItem;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_ex)
    ImageView ivEx;
    /**
     * Its text, not signUpWayIndex, decides both validation and chdAccountType in submitSignUp, so
     * it must match the list labels exactly.
     */
    @BindView(R.id.tv_sign_up_way)
    TextView tvSignUpWay;

    /**
     * 交易市场列表
     */
    private List<TradingMarketBean.DataBean> marketList;
    /**
     * 选择阶段列表
     */
    private List<SelectiveTypeBean.DataBean> phaseList;
    /**
     * 选择优惠券列表
     */
    private List<SelectCouponsBean.DataBean> couponList;

    /**
     * Competition entry returned by selectCompeteChoice; supplies the banner, the name and the
     * rules text. It is null until that request succeeds, and the rules dialog then keeps its
     * layout text.
     */
    private SignupSelectSoloBean.DataBean selectedSolo;
    /**
     * Coupon last picked in the coupon dialog; while it is null, both stage paths show the plain
     * price as the total.
     */
    private SelectCouponsBean.DataBean selectedCoupon;

    /**
     * 当前交易市场下标
     */
    private int marketIndex = -1;
    /**
     * 当前阶段下标
     */
    private int phaseIndex = -1;
    /**
     * 当前选择优惠券下标
     */
    private int couponIndex = -1;

    /**
     * Single dialog shared by all pickers and the rules view; each show method replaces its
     * content, so only one of them is visible at a time.
     */
    private AlertDialog dialog;

    /**
     * 注册方式 0 平台 1 自有
     */
    private int signUpWayIndex = 0;

    /**
     * Holds the two sign-up way labels in the order used by signUpWayIndex: platform label at 0,
     * own-account label at 1. It is filled in initData.
     */
    private ArrayList signUpWayList;

    /**
     * Sent as "code" on submit; it is set from the coupon picked in the coupon dialog.
     */
    private String couponCode = "";

    @Override
    protected void initView() {
        // The back button closes the screen; the share button builds a ShareDialog for this
        // activity.
        title.setCenterTitle("直通车报名");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title.getmImgBtnRight().setImageResource(R.mipmap.share);
        title.setRightImgListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareDialog(ThroughTrainSignUpDetailesActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the request chain; the sign-up way labels below are read only when the sign-up
        // way picker opens.
        loadCompeteChoice();

        signUpWayList = new ArrayList<>();
        signUpWayList.add("平台提供参赛账户");
        signUpWayList.add("使用自有账户");
    }

    /**
     * 加载可用优惠券
     */
    private void loadCoupons() {
        // The inherited paramMap is reused by every GET here, so it is cleared first; rangeid is a
        // fixed 3.
        paramMap.clear();
        paramMap.put("rangeid", Integer.toString(3));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/coupon/getAvailableCoupons", ProtocolManager.HttpMethod.GET, SelectCouponsBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                ToastUtil.show(msg);
            }

            @Override
            public void success(Object t) {
                SelectCouponsBean response = (SelectCouponsBean) t;
                if (response != null) {
                    couponList = response.getData();
                    // A missing or empty list turns the coupon row into a disabled label with no
                    // arrow; otherwise the row keeps its layout text until a coupon is picked.
                    if (couponList == null || couponList.size() == 0) {
                        tvCoupons.setText("暂无优惠劵");
                        tvCoupons.setCompoundDrawables(null, null, null, null);
                        tvCoupons.setEnabled(false);
                    }
                }
            }
        });
    }

    private void loadCompeteChoice() {
        // This request sends no parameters, so it only clears.
        paramMap.clear();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/newUserSignup/selectCompeteChoice", ProtocolManager.HttpMethod.GET, SignupSelectSoloBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                // Only this exact network message switches to the base class's network layout; any
                // other failure is just shown as a toast.
                if ("请检查网络连接".equals(msg)) {
                    setNetworkLayoutVisible(true);
                } else {
                    ToastUtil.show(msg);
                }
            }

            @Override
            public void success(Object t) {
                // Success hides that layout again, so a later attempt that works brings the form
                // back.
                setNetworkLayoutVisible(false);
                SignupSelectSoloBean response = (SignupSelectSoloBean) t;
                if (response != null) {
                    List<SignupSelectSoloBean.DataBean> list = response.getData();
                    if (list != null) {
                        // The second entry (index 1) of the returned list is the one this screen
                        // signs up for; it is picked by position, not by id.
                        selectedSolo = list.get(1);
                        if (selectedSolo != null) {
                            Glide.with(ThroughTrainSignUpDetailesActivity.this).load(selectedSolo.getBannerpicture()).apply(new RequestOptions().error(R.drawable.moren_bg).placeholder(R.drawable.moren_bg)).into(rivImage);
                            tvName.setText(selectedSolo.getAnotherName());
                        }

                        // Coupons and markets are requested only after the entry is known and only
                        // when the list is non-null; the two run back to back, and each clears
                        // paramMap.
                        loadCoupons();

                        loadMarketInfo();
                    }
                }
            }
        });
    }

    /**
     * 获取交易市场信息
     */
    public void loadMarketInfo() {
        // Shows the loading dialog; each callback below dismisses it.
        loadingDialog.show();
        paramMap.clear();
        // type is a fixed 1.
        paramMap.put("type", Integer.toString(1));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/newUserSignup/selectMarketInfo", ProtocolManager.HttpMethod.GET, TradingMarketBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                loadingDialog.dismiss();
                ToastUtil.show(msg);
            }

            @Override
            public void success(Object t) {
                loadingDialog.dismiss();
                TradingMarketBean response = (TradingMarketBean) t;
                if (response != null) {
                    marketList = response.getData();
                    if (marketList != null) {
                        // Defaults to the first market. Index 0 is stored, its type id goes into
                        // the tag, and stages are then fetched for that id without opening the
                        // picker.
                        TradingMarketBean.DataBean dataBean = marketList.get(0);
                        if (dataBean != null) {
                            marketIndex = 0;
                            tvTradingMarket.setText(dataBean.getMarkettypename());
                            tvTradingMarket.setTag(dataBean.getMarkettype());
                            loadPromotionStages(false);

                            // Applies the futures rule to the default market, so a non-futures
                            // first market starts with the sign-up way locked to the platform
                            // account.
                            updateSignUpWayState(dataBean.getMarkettypename());
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取选培阶段，isShow 为 true 时弹出选择框，否则默认选中第一项
     */
    public void loadPromotionStages(boolean isShow) {
        // Each call refetches stages for the market in tvTradingMarket's tag. String.valueOf turns
        // a missing tag into the text "null". teamType is a fixed 3.
        loadingDialog.show();
        paramMap.clear();
        paramMap.put("teamType", Integer.toString(3));
        paramMap.put("marketId", String.valueOf(tvTradingMarket.getTag()));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/newUserSignup/selectPromotionStage", ProtocolManager.HttpMethod.GET, SelectiveTypeBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                loadingDialog.dismiss();
                ToastUtil.show(msg);
            }

            @Override
            public void success(Object t) {
                loadingDialog.dismiss();
                SelectiveTypeBean response = (SelectiveTypeBean) t;
                if (response != null) {
                    phaseList = response.getData();
                    if (phaseList != null) {
                        SelectiveTypeBean.DataBean dataBean = phaseList.get(0);
                        if (dataBean != null) {
                            // With isShow true, the first entry is only checked for null and the
                            // picker opens with phaseIndex unchanged; with false, the first stage
                            // is selected and priced.
                            if (isShow) {
                                showPhaseDialog();
                            } else {
                                phaseIndex = 0;
                                tvSelectivePhase.setText(dataBean.getPromotionstagename());
                                tvSelectivePhase.setTag(dataBean.getPromotionstage());
                                // The price is stored as text so that the coupon step below can
                                // parse it back.
                                tvMoney.setText(dataBean.getPrice() + "");

                                // Reapplies an earlier coupon to the new price. If the helper
                                // returns "0.00", the label says the whole tvMoney amount was
                                // deducted; otherwise it names the coupon amount. In both cases
                                // the total shows the helper's result.
                                if (tvYouhuiMoney.getVisibility() != View.GONE && selectedCoupon != null) {
                                    String moneys = CommonUtils.subtractToTwoDecimals(Double.parseDouble(tvMoney.getText().toString()), selectedCoupon.getCouponmoney());
                                    if ("0.00".equals(moneys)) {
                                        tvYouhuiMoney.setText("已抵扣" + tvMoney.getText() + "元 ");
                                    } else {
                                        tvYouhuiMoney.setText("已优惠" + selectedCoupon.getCouponmoney());
                                    }
                                    tvAllMoney.setText(moneys + "");
                                } else {
                                    // No coupon is applied, so the total equals the stage price.
                                    tvAllMoney.setText(dataBean.getPrice() + "");
                                }
                            }
                        }
                    }
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binds after the base onCreate returns, so the @BindView fields are filled
        // only from this point on.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_through_train_sign_up_detailes;
    }

    @Override
    protected void initListener2() {

    }

    /**
     * Hides the keyboard first, then dispatches by view id.
     */
    @OnClick({R.id.tv_trading_market, R.id.tv_selective_phase, R.id.tv_coupons, R.id.tv_sign, R.id.iv_ex, R.id.tv_sign_up_way})
    public void onViewClicked(View view) {
        CommonUtils.hideKeyboardIfActive(this);
        switch (view.getId()) {
            case R.id.iv_ex:
                showExplainDialog();
                break;
            case R.id.tv_sign:
                // The checks run in order and stop at the first failure with a toast: market,
                // stage, nickname present, nickname length 2 to 8 after trimming ("A" fails, an
                // 8-character name passes, 9 characters fail), then the own-account fields.
                if (TextUtils.isEmpty(tvTradingMarket.getText().toString().trim())) {
                    ToastUtil.show("请选择交易市场");
                } else if (TextUtils.isEmpty(tvSelectivePhase.getText().toString().trim())) {
                    ToastUtil.show("请选择选培阶段");
                } else if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtil.show("请输入昵称");
                } else if (etName.getText().toString().trim().length() < 2 || etName.getText().toString().trim().length() > 8) {
                    ToastUtil.show("参赛昵称请输入(2-8字)");
                } else if ("使用自有账户".equals(tvSignUpWay.getText().toString().trim())) {
                    if (TextUtils.isEmpty(etCompany.getText().toString().trim())) {
                        ToastUtil.show("请输入所属期货公司");
                    } else if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {
                        ToastUtil.show("请输入监控中心账号");
                    } else if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                        ToastUtil.show("请输入监控中心密码");
                    } else {
                        submitSignUp();
                    }
                } else {
                    submitSignUp();
                }
                break;
            case R.id.tv_trading_market:
                // Opens the market picker only when markets have loaded and at least one exists.
                if (marketList != null && marketList.size() > 0)
                    showMarketDialog();
                break;
            case R.id.tv_selective_phase:
                // Stages are fetched again before their picker opens, so the list matches the
                // current market.
                loadPromotionStages(true);
                break;
            case R.id.tv_coupons:
                // Same guard for coupons; the row is also disabled when the list came back empty.
                if (couponList != null && couponList.size() > 0) {
                    showCouponDialog(couponList);
                }
                break;
            case R.id.tv_sign_up_way:
                showSignUpWayDialog();
                break;
        }
    }

    /**
     * 规则说明
     */
    public void showExplainDialog() {
        // Creates the shared dialog lazily. show() comes before setContentView because AlertDialog
        // installs its own layout when first shown, which would replace content set earlier.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create(); //先得到构造器
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.getWindow().setContentView(R.layout.layout_selective_sign_up_dialog);
        dialog.setCancelable(true);
        final Window window = dialog.getWindow();
        // Centered, unlike the pickers, which sit at the bottom.
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        window.setAttributes(lp);
        // Clearing these flags lets the dialog window take focus and the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        TextView tvEx = (TextView) dialog.findViewById(R.id.tv_ex);
        // The rules text arrives with literal backslash-n pairs; replacing them with real newlines
        // makes it break into lines.
        if (selectedSolo != null)
            tvEx.setText(selectedSolo.getExplain().replace("\\n", "\n"));

        // The confirm button only closes the shared dialog.
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 优惠券
     */
    public void showCouponDialog(final List<SelectCouponsBean.DataBean> couponList) {
        // Same lazy create, show, then set content sequence as the rules dialog, here with the
        // bottom-anchored coupon grid.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create(); //先得到构造器
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.getWindow().setContentView(R.layout.dialog_selective_select_coups);
        dialog.setCancelable(true);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        window.setAttributes(lp);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        GridView tags = (GridView) dialog.findViewById(R.id.gridview);
        // couponIndex is -1 until a coupon is picked; it tells the adapter which entry to mark as
        // selected.
        tags.setAdapter(new SelectCouponsAdapter(this, couponList, couponIndex));


        tags.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The index is saved first so that the next opening marks this coupon.
                couponIndex = position;
                TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
                // The pick is applied only in the iteration where i equals position; the dialog is
                // dismissed inside the loop.
                for (int i = 0; i < adapterView.getCount(); i++) {
                    View v = adapterView.getChildAt(i);
                    if (position == i) {
                        tv_text.setTextColor(getResources().getColor(R.color.sign_dark_yellow));

                        selectedCoupon = couponList.get(position);
                        if (selectedCoupon != null) {
                            tvCoupons.setText(selectedCoupon.getCouponname());
                            // The coupon id goes into the tag and is sent as couponid on submit.
                            tvCoupons.setTag(selectedCoupon.getId());
                            couponCode = selectedCoupon.getCode();

                            // Making the discount label visible marks a coupon as applied for
                            // later stage changes.
                            tvYouhuiMoney.setVisibility(View.VISIBLE);
                            // tvMoney is empty until a stage has been loaded. In that case the
                            // coupon is applied when the stage arrives.
                            if (!TextUtils.isEmpty(tvMoney.getText().toString())) {
                            // For example, with tvMoney "100" the helper gets 100.0 and the coupon
                            // amount. A "0.00" result shows the full price as deducted, any other
                            // result shows the coupon amount, and the total takes the result.
                            String moneys = CommonUtils.subtractToTwoDecimals(Double.parseDouble(tvMoney.getText().toString()), selectedCoupon.getCouponmoney());
                            if ("0.00".equals(moneys)) {
                                tvYouhuiMoney.setText("已抵扣" + tvMoney.getText() + "元 ");
                            } else {
                                tvYouhuiMoney.setText("已优惠" + selectedCoupon.getCouponmoney());
                            }
                            tvAllMoney.setText(moneys + "");
                            }
                        }
                    } else {
                        tv_text.setTextColor(getResources().getColor(R.color.text_gray));
                    }
                    dialog.dismiss();
                }
            }
        });


    }

    /**
     * 选培阶段
     */
    public void showPhaseDialog() {
        // Uses phaseList as last fetched by loadPromotionStages(true), with the same dialog setup
        // as the other pickers.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create(); //先得到构造器
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.getWindow().setContentView(R.layout.dialog_selective_selective_phase_type);
        dialog.setCancelable(true);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        window.setAttributes(lp);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        GridView tags = (GridView) dialog.findViewById(R.id.gridview);
        // phaseIndex marks the stage currently chosen.
        tags.setAdapter(new SelectiveTypeAdapter(this, phaseList, phaseIndex));


        tags.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Stored before the loop so that the next opening marks this stage.
                phaseIndex = position;
                TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
                for (int i = 0; i < adapterView.getCount(); i++) {
                    View v = adapterView.getChildAt(i);
                    if (position == i) {
                        tv_text.setTextColor(getResources().getColor(R.color.sign_dark_yellow));
                        SelectiveTypeBean.DataBean dataBean = phaseList.get(position);
                        if (dataBean != null) {
                            tvSelectivePhase.setText(dataBean.getPromotionstagename());
                            tvSelectivePhase.setTag(dataBean.getPromotionstage());
                            // Both price fields are reset to the stage price first; the coupon
                            // branch below overwrites the total if a coupon is applied.
                            tvMoney.setText(dataBean.getPrice() + "");
                            tvAllMoney.setText(dataBean.getPrice() + "");
                            if (tvYouhuiMoney.getVisibility() != View.GONE && selectedCoupon != null) {
                                String moneys = CommonUtils.subtractToTwoDecimals(Double.parseDouble(tvMoney.getText().toString()), selectedCoupon.getCouponmoney());
                                if ("0.00".equals(moneys)) {
                                    tvYouhuiMoney.setText("已抵扣" + tvMoney.getText() + "元 ");
                                } else {
                                    tvYouhuiMoney.setText("已优惠" + selectedCoupon.getCouponmoney());
                                }
                                tvAllMoney.setText(moneys + "");
                            } else {
                                tvAllMoney.setText(dataBean.getPrice() + "");
                            }
                        }
                    } else {
                        tv_text.setTextColor(getResources().getColor(R.color.text_gray));
                    }
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 注册账户
     */
    public void showSignUpWayDialog() {
        // Reachable only while tvSignUpWay is enabled, and updateSignUpWayState enables it only
        // for the futures market.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create(); //先得到构造器
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.getWindow().setContentView(R.layout.dialog_sign_up_way);
        dialog.setCancelable(true);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        window.setAttributes(lp);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        GridView tags = (GridView) dialog.findViewById(R.id.gridview);
        // signUpWayIndex marks the current way; it is reset to 0 whenever a non-futures market is
        // chosen.
        tags.setAdapter(new StringSelectAdapter(this, signUpWayList, signUpWayIndex));


        tags.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                signUpWayIndex = position;
                TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
                for (int i = 0; i < adapterView.getCount(); i++) {
                    View v = adapterView.getChildAt(i);
                    if (position == i) {
                        tv_text.setTextColor(getResources().getColor(R.color.sign_dark_yellow));

                        tvSignUpWay.setText(signUpWayList.get(position).toString());

                        // Picking the platform label hides the own-account inputs; the other label
                        // shows them.
                        if ("平台提供参赛账户".equals(signUpWayList.get(position).toString())) {
                            llLayoutItem.setVisibility(View.GONE);
                        } else {
                            llLayoutItem.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tv_text.setTextColor(getResources().getColor(R.color.text_gray));
                    }
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Picker for trading markets, opened only when marketList is non-empty.
     */
    public void showMarketDialog() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create(); //先得到构造器
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.getWindow().setContentView(R.layout.dialog_selective_select_type);
        dialog.setCancelable(true);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        window.setAttributes(lp);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        GridView tags = (GridView) dialog.findViewById(R.id.gridview);
        // marketIndex, set to 0 by the default load, marks the current market.
        tags.setAdapter(new TradingMarketAdapter(this, marketList, marketIndex));


        tags.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                marketIndex = position;
                TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
                for (int i = 0; i < adapterView.getCount(); i++) {
                    View v = adapterView.getChildAt(i);
                    if (position == i) {
                        tv_text.setTextColor(getResources().getColor(R.color.sign_dark_yellow));

                        // A new market updates the tag and the futures rule, then reloads stages
                        // without the picker, so stage and price reset to that market's first
                        // stage.
                        TradingMarketBean.DataBean dataBean = marketList.get(position);
                        if (dataBean != null) {
                            tvTradingMarket.setText(dataBean.getMarkettypename());
                            tvTradingMarket.setTag(dataBean.getMarkettype());

                            updateSignUpWayState(dataBean.getMarkettypename());
                        }

                        loadPromotionStages(false);
                    } else {
                        tv_text.setTextColor(getResources().getColor(R.color.text_gray));
                    }
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Only the market named "期货" (futures) enables choosing a sign-up way and shows the down
     * arrow. Any other market hides the own-account inputs, disables the row, removes the arrow
     * and resets both signUpWayIndex and the label to the platform account. Values already typed
     * stay in the fields but are not sent, because submit checks the label.
     */
    public void updateSignUpWayState(String marketName) {
        if ("期货".equals(marketName)) {//期货存在注册账户，其他默认使用平台
            tvSignUpWay.setEnabled(true);
            tvSignUpWay.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.live_down), null);
        } else {
            llLayoutItem.setVisibility(View.GONE);
            tvSignUpWay.setEnabled(false);
            tvSignUpWay.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            signUpWayIndex = 0;
            tvSignUpWay.setText("平台提供参赛账户");
        }
    }

    /**
     * Builds the JSON body from the tags and fields set by the pickers and posts it; the loading
     * dialog is dismissed by either callback.
     */
    public void submitSignUp() {
        loadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userID", MyApplication.getInstance().getUserId());
            // Tags are put as objects. org.json's put removes a key whose value is null, so a
            // coupon that was never chosen leaves couponid out of the body.
            jsonObject.put("transactionType", tvTradingMarket.getTag());
            jsonObject.put("promotionStage", tvSelectivePhase.getTag());
            jsonObject.put("teamType", 3);
            jsonObject.put("couponid", tvCoupons.getTag());
            // Sent as held, whether or not a coupon was picked.
            jsonObject.put("code", couponCode);
            jsonObject.put("nick", etName.getText().toString().trim());
            jsonObject.put("appType", "ANDROID");
            // chdAccountType is 2 for the own-account label and 1 otherwise.
            if ("使用自有账户".equals(tvSignUpWay.getText().toString().trim())) {
                jsonObject.put("chdAccountType", 2);
            } else {
                jsonObject.put("chdAccountType", 1);
            }

            // Account, company and monitoring password are added only for the own-account label.
            if ("使用自有账户".equals(tvSignUpWay.getText().toString().trim())) {
                jsonObject.put("chdAccountid", etAccount.getText().toString().trim());
                jsonObject.put("fromCompany", etCompany.getText().toString().trim());
                jsonObject.put("monitorPassword", etPassword.getText().toString().trim());
            }

        } catch (JSONException e) {
            // On a JSONException the request is still sent below, with whatever keys were put
            // before the failure.
            e.printStackTrace();
        }

        // The body is a JSON string sent by POST, unlike the earlier GETs, which use paramMap.
        ProtocolHelp.getInstance(this).protocolHelp(jsonObject.toString(), "/newUserSignup/insertCompeteSignup", ProtocolManager.HttpMethod.POST, SignUpSuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                loadingDialog.dismiss();
                ToastUtil.show(msg);
            }

            @Override
            public void success(Object t) {
                loadingDialog.dismiss();
                SignUpSuccessfulBean response = (SignUpSuccessfulBean) t;
                if (response != null) {
                    Intent intent = new Intent(ThroughTrainSignUpDetailesActivity.this, SignUpSuccessActivity.class);
                    // The response bean is passed to the success screen under "data"; this screen
                    // then finishes, so pressing back does not return to the submitted form.
                    intent.putExtra("data", response);
                    startActivity(intent);

                    finish();
                }
            }
        });
    }
}
