/*
 * Runs the sign-up form for a selective-training contest. It shows the event banner and name
 * passed in the intent, lets the user pick a trading market, a training stage and a sign-up way,
 * checks the inputs and posts the entry. Market choice drives the rest: the market list is fetched
 * on start and its first entry auto-selected, which then fetches that market's stages
 * (auto-selecting the first) and decides whether the own-account option is offered. The chosen
 * market and stage are kept as view tags on their TextViews and read back at submit time; the
 * index fields only tell each picker which item is current. One AlertDialog instance is shared by
 * all four pop-ups, with its content swapped on each open.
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
import com.zennorel.masterleague.adapter.SelectiveTypeAdapter;
import com.zennorel.masterleague.adapter.TradingMarketAdapter;
import com.zennorel.masterleague.adapter.StringSelectAdapter;
import com.zennorel.masterleague.base.BaseActivity;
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
 * 选培赛报名详情
 */
public class SelectiveSignUpDetailesActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.riv_image)
    RoundImageView rivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_trading_market)
    TextView tvTradingMarket;
    @BindView(R.id.tv_selective_phase)
    TextView tvSelectivePhase;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.iv_ex)
    ImageView ivEx;
    /**
     * Container shown only when the own-account sign-up way is picked; it is hidden again whenever
     * a non-futures market forces the platform account.
     */
    @BindView(R.id.ll_layout_item)
    LinearLayout llLayoutItem;
    @BindView(R.id.tv_sign_up_way)
    TextView tvSignUpWay;
    /**
     * Single dialog reused by the explain, stage, sign-up-way and market pop-ups; each opener
     * replaces its content view, so only one pop-up can exist at a time.
     */
    private AlertDialog dialog;
    /**
     * Event detail from the intent extra "data"; it may be null, so each read of it is
     * null-checked.
     */
    private SignupSelectSoloBean.DataBean signupDetail;
    /**
     * Index of the chosen market in marketList, or -1 when none is chosen; handed to the market
     * adapter as the current selection.
     */
    private int marketIndex = -1;
    /**
     * Index of the chosen stage in phaseList; set to -1 whenever the market changes, because the
     * old stages no longer apply.
     */
    private int phaseIndex = -1;
    /**
     * Index into signUpWayList; 0 is the platform-provided account, which is also the forced value
     * for non-futures markets.
     */
    private int signUpWayIndex = 0;
    private List<SelectiveTypeBean.DataBean> phaseList;
    private List<TradingMarketBean.DataBean> marketList;
    /**
     * Raw list of the two sign-up-way labels; their order fixes what signUpWayIndex means, and
     * several checks compare against these exact strings.
     */
    private ArrayList signUpWayList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selective_sign_up_detailes;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields and wires the @OnClick handler; none of the view fields can
        // be used before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        title.setCenterTitle("选培赛报名");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Right title button opens the share dialog; the left one simply closes this screen.
        title.getmImgBtnRight().setImageResource(R.mipmap.share);
        title.setRightImgListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享
                new ShareDialog(SelectiveSignUpDetailesActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        // The banner falls back to the default background both while loading and on error, so a
        // missing picture URL still shows an image.
        signupDetail = (SignupSelectSoloBean.DataBean) getIntent().getSerializableExtra("data");
        if (signupDetail != null) {
            Glide.with(this)
                    .load(signupDetail.getBannerpicture())
                    .apply(new RequestOptions().error(R.drawable.moren_bg)
                            .placeholder(R.drawable.moren_bg))
                    .into(rivImage);
            tvName.setText(signupDetail.getAnotherName());
        }

        //交易市场
        loadTradingMarkets();

        // Index 0 is the platform account and index 1 the own account; updateSignUpWayByMarket and
        // submitSignUp rely on this text.
        signUpWayList = new ArrayList();
        signUpWayList.add("平台提供参赛账户");
        signUpWayList.add("使用自有账户");
    }

    /**
     * Fetches the stages for the market currently tagged on tvTradingMarket. With isShowDialog
     * true it only opens the stage picker over the fresh list; with false it auto-selects the
     * first stage, as after a market change. An empty or null list leaves the current stage
     * untouched.
     */
    public void loadPromotionStages(boolean isShowDialog) {
        loadingDialog.showLoading();
        // paramMap is shared with loadTradingMarkets, so it is cleared first to keep the "type"
        // key from that request out of this one.
        paramMap.clear();
        paramMap.put("teamType", Integer.toString(1));
        // The market id is read back from the tag that market selection stored, so a market must
        // be selected before this runs.
        paramMap.put("marketId", String.valueOf(tvTradingMarket.getTag()));
        ProtocolHelp.getInstance(this)
                .protocolHelp(paramMap,
                        "/newUserSignup/selectPromotionStage",
                        ProtocolManager.HttpMethod.GET,
                        SelectiveTypeBean.class,
                        new ProtocolHelp.HttpCallBack() {
                            @Override
                            public void fail(String data, int code) {
                                loadingDialog.hideLoading();
                                ToastUtil.showInfoToast(data);
                            }

                            @Override
                            public void success(Object obj) {
                                loadingDialog.hideLoading();
                                SelectiveTypeBean bean = (SelectiveTypeBean) obj;
                                if (bean != null) {
                                    phaseList = bean.getData();
                                    if (phaseList != null && !phaseList.isEmpty()) {
                                        SelectiveTypeBean.DataBean item = phaseList.get(0);
                                        if (item != null) {
                                            if (isShowDialog) {
                                                showPhaseDialog();
                                            } else {
                                                phaseIndex = 0;
                                                tvSelectivePhase.setText(item.getPromotionstagename());
                                                tvSelectivePhase.setTag(item.getPromotionstage());
                                            }
                                        }
                                    }
                                }
                            }
                        }); // end protocolHelp
    }

    /**
     * Fetches the market list and, on success, selects its first entry, then chains the stage
     * fetch and the sign-up-way update for it. A failed request only shows the server message,
     * leaving the market, stage and list unset.
     */
    public void loadTradingMarkets() {
        loadingDialog.showLoading();
        paramMap.clear();
        paramMap.put("type", Integer.toString(1));
        ProtocolHelp.getInstance(this)
                .protocolHelp(paramMap,
                        "/newUserSignup/selectMarketInfo",
                        ProtocolManager.HttpMethod.GET,
                        TradingMarketBean.class,
                        new ProtocolHelp.HttpCallBack() {
                            @Override
                            public void fail(String data, int code) {
                                loadingDialog.hideLoading();
                                ToastUtil.showInfoToast(data);
                            }

                            @Override
                            public void success(Object obj) {
                                loadingDialog.hideLoading();
                                TradingMarketBean bean = (TradingMarketBean) obj;
                                if (bean != null) {
                                    marketList = bean.getData();
                                    if (marketList != null && !marketList.isEmpty()) {
                                        TradingMarketBean.DataBean item = marketList.get(0);
                                        if (item != null) {
                                            // Auto-selecting the first market sets its name as
                                            // text and its type as tag; the tag is what the stage
                                            // request and the submit body send.
                                            marketIndex = 0;
                                            tvTradingMarket.setText(item.getMarkettypename());
                                            tvTradingMarket.setTag(item.getMarkettype());
                                            //交易阶段
                                            loadPromotionStages(false);

                                            //报名方式，期货才显示使用自有账户 参数
                                            updateSignUpWayByMarket(item.getMarkettypename());
                                        }
                                    }
                                }
                            }
                        }); // end protocolHelp
    }

    /**
     * Only the futures market enables the sign-up-way picker and shows its arrow. Any other market
     * disables it, hides the own-account inputs and forces index 0 with the platform-account text,
     * so an own-account choice made under futures cannot carry over to a market that does not
     * allow it.
     */
    public void updateSignUpWayByMarket(String name) {
        if ("期货".equals(name)) {
            tvSignUpWay.setEnabled(true);
            tvSignUpWay.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.live_down)
                    , null);
        } else {
            // The futures branch leaves visibility and text as they are, so a user switching back
            // to futures keeps the platform account until picking again.
            llLayoutItem.setVisibility(View.GONE);
            tvSignUpWay.setEnabled(false);
            tvSignUpWay.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            signUpWayIndex = 0;
            tvSignUpWay.setText("平台提供参赛账户");
        }
    }

    @Override
    protected void initListener2() {

    }

    /**
     * Shows the event explanation centred on screen, with a confirm button that closes it.
     */
    public void showExplainDialog() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        }
        // show() comes before setContentView so that the layout set next replaces the content
        // AlertDialog installs when first shown.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.getWindow().setContentView(R.layout.layout_selective_sign_up_dialog);
        dialog.setCancelable(true);
        Window dwindow = dialog.getWindow();
        dwindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dwindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dwindow.setAttributes(lp);
        // Clearing these flags lets the dialog window take focus and work with the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        TextView tv_ex = (TextView) dialog.findViewById(R.id.tv_ex);
        if (signupDetail != null) {
            // The explanation text holds literal backslash-n pairs; each is turned into a real
            // line break, so "a\nb" as sent renders as two lines.
            tv_ex.setText(signupDetail.getExplain().replace("\\n", "\n"));
        }
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Bottom-anchored grid of the stages in phaseList; a tap stores the index, copies the stage
     * name and id onto tvSelectivePhase and closes the dialog.
     */
    public void showPhaseDialog() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.getWindow().setContentView(R.layout.dialog_selective_selective_phase_type);
        dialog.setCancelable(true);
        Window dwindow = dialog.getWindow();
        dwindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dwindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dwindow.setAttributes(lp);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        GridView gridView = (GridView) dialog.findViewById(R.id.gridview);
        // phaseIndex is passed so the adapter can mark the current stage; it is -1 right after a
        // market change.
        gridView.setAdapter(new SelectiveTypeAdapter(SelectiveSignUpDetailesActivity.this, phaseList, phaseIndex));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The stage name goes to the text, which the submit check tests for emptiness, and
                // the stage id goes to the tag, which is what gets submitted.
                phaseIndex = position;
                TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
                for (int i = 0; i < parent.getCount(); i++) {
                    View v = parent.getChildAt(i);
                    if (position == i) {
                        tv_text.setTextColor(getResources().getColor(R.color.sign_dark_yellow));
                        tvSelectivePhase.setText(phaseList.get(position).getPromotionstagename());
                        tvSelectivePhase.setTag(phaseList.get(position).getPromotionstage());
                    } else {
                        tv_text.setTextColor(getResources().getColor(R.color.text_gray));
                    }
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Bottom-anchored picker for the two sign-up ways; choosing the own account reveals the extra
     * account inputs, choosing the platform account hides them.
     */
    public void showSignUpWayDialog() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.getWindow().setContentView(R.layout.dialog_sign_up_way);
        dialog.setCancelable(true);
        Window dwindow = dialog.getWindow();
        dwindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dwindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dwindow.setAttributes(lp);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        GridView gridView = (GridView) dialog.findViewById(R.id.gridview);
        // The list handed to the adapter is the fixed two-entry list built in initData.
        gridView.setAdapter(new StringSelectAdapter(this, signUpWayList, signUpWayIndex));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                signUpWayIndex = position;
                TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
                for (int i = 0; i < parent.getCount(); i++) {
                    View v = parent.getChildAt(i);
                    if (position == i) {
                        tv_text.setTextColor(getResources().getColor(R.color.sign_dark_yellow));
                        tvSignUpWay.setText(signUpWayList.get(position).toString());
                        // Visibility is decided from the label text rather than the index,
                        // matching how submitSignUp and the validation detect the own-account
                        // mode.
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
     * Bottom-anchored market picker. Choosing a market clears the stage, applies the futures rule
     * to the sign-up way and refetches that market's stages, whose first entry is then
     * auto-selected.
     */
    public void showMarketDialog() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.getWindow().setContentView(R.layout.dialog_selective_select_type);
        dialog.setCancelable(true);
        Window dwindow = dialog.getWindow();
        dwindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dwindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dwindow.setAttributes(lp);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        GridView gridView = (GridView) dialog.findViewById(R.id.gridview);
        // marketIndex marks the current market; onViewClicked only opens this picker when
        // marketList has entries.
        gridView.setAdapter(new TradingMarketAdapter(this, marketList, marketIndex));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                marketIndex = position;
                TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
                for (int i = 0; i < parent.getCount(); i++) {
                    View v = parent.getChildAt(i);
                    if (position == i) {
                        tv_text.setTextColor(getResources().getColor(R.color.sign_dark_yellow));
                        TradingMarketBean.DataBean item = marketList.get(position);
                        if (item != null) {
                            tvTradingMarket.setText(item.getMarkettypename());
                            tvTradingMarket.setTag(item.getMarkettype());
                            // The stage is cleared first so a stale stage from the old market
                            // cannot be submitted if the following stage fetch fails or returns
                            // nothing.
                            phaseIndex = -1;
                            tvSelectivePhase.setText("");
                            tvSelectivePhase.setTag(null);
                            //报名方式，期货才显示使用自有账户 参数
                            updateSignUpWayByMarket(item.getMarkettypename());
                        }
                        //交易阶段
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
     * Builds the JSON entry from the view tags and inputs and posts it; on success it opens the
     * success screen with the returned bean and closes this one. The inputs are assumed already
     * checked by onViewClicked.
     */
    public void submitSignUp() {
        loadingDialog.showLoading();
        JSONObject json = new JSONObject();
        try {
            json.put("userID", MyApplication.getInstance().getUserId());
            json.put("transactionType", tvTradingMarket.getTag());
            json.put("promotionStage", tvSelectivePhase.getTag());
            json.put("teamType", 1);
            json.put("nick", etName.getText().toString().trim());
            json.put("appType", "ANDROID");
            // Own-account mode is read from the shown label: "使用自有账户" sends 2, any other label
            // sends 1, and only mode 2 adds the account, company and password fields.
            json.put("chdAccountType", "使用自有账户".equals(tvSignUpWay.getText().toString().trim()) ? 2 : 1);
            if ("使用自有账户".equals(tvSignUpWay.getText().toString().trim())) {
                json.put("chdAccountid", etAccount.getText().toString().trim());
                json.put("fromCompany", etCompany.getText().toString().trim());
                json.put("monitorPassword", etPassword.getText().toString().trim());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the GET requests, this sends the JSON string as the body rather than the shared
        // paramMap.
        ProtocolHelp.getInstance(this)
                .protocolHelp(json.toString(),
                        "/newUserSignup/insertCompeteSignup",
                        ProtocolManager.HttpMethod.POST,
                        SignUpSuccessfulBean.class,
                        new ProtocolHelp.HttpCallBack() {
                            @Override
                            public void fail(String data, int code) {
                                loadingDialog.hideLoading();
                                ToastUtil.showInfoToast(data);
                            }

                            @Override
                            public void success(Object obj) {
                                loadingDialog.hideLoading();
                                SignUpSuccessfulBean bean = (SignUpSuccessfulBean) obj;
                                if (bean != null) {
                                    // The success bean is passed on under "data", and finish()
                                    // removes this form so Back does not return to a submitted
                                    // entry.
                                    Intent intent = new Intent(SelectiveSignUpDetailesActivity.this, SignUpSuccessActivity.class);
                                    intent.putExtra("data", bean);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }); // end protocolHelp
    }

    @OnClick({R.id.iv_ex, R.id.tv_selective_phase, R.id.tv_sign, R.id.tv_trading_market, R.id.tv_sign_up_way})
    public void onViewClicked(View view) {
        // The keyboard is hidden first so it does not cover the pop-ups that most of these clicks
        // open.
        CommonUtils.hideSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.iv_ex:
                showExplainDialog();
                break;
            // Each tap refetches the stages before showing the picker, so the list always matches
            // the current market.
            case R.id.tv_selective_phase:
                loadPromotionStages(true);
                break;
            // Checks run in order and stop at the first failure with a toast: market, stage,
            // nickname present, nickname length, then the own-account fields when that mode is
            // shown.
            case R.id.tv_sign:
                if (TextUtils.isEmpty(tvTradingMarket.getText().toString().trim())) {
                    ToastUtil.showInfoToast("请选择交易市场");
                    return;
                }
                if (TextUtils.isEmpty(tvSelectivePhase.getText().toString().trim())) {
                    ToastUtil.showInfoToast("请选择选培阶段");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtil.showInfoToast("请输入昵称");
                    return;
                }
                // Length is measured after trimming: "Ab" (2) passes, "A" (1) and a nine-character
                // name both fail.
                if (etName.getText().toString().trim().length() < 2 ||
                        etName.getText().toString().trim().length() > 8) {
                    ToastUtil.showInfoToast("参赛昵称请输入(2-8字)");
                    return;
                }
                // The company, account and password are required only in own-account mode, the
                // same test submitSignUp uses to decide whether to send them.
                if ("使用自有账户".equals(tvSignUpWay.getText().toString().trim())) {
                    if (TextUtils.isEmpty(etCompany.getText().toString().trim())) {
                        ToastUtil.showInfoToast("请输入所属期货公司");
                        return;
                    }
                    if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {
                        ToastUtil.showInfoToast("请输入监控中心账号");
                        return;
                    }
                    if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                        ToastUtil.showInfoToast("请输入监控中心密码");
                        return;
                    }
                }
                submitSignUp();
                break;
            case R.id.tv_trading_market:
                // The market picker needs a loaded list; before the first fetch succeeds this tap
                // does nothing.
                if (marketList != null && marketList.size() > 0) {
                    showMarketDialog();
                }
                break;
            case R.id.tv_sign_up_way:
                showSignUpWayDialog();
                break;
        }
    }
}
