/*
 * Shows the details of one contest sign-up's trading account. It reads a sign-up id from the
 * launching intent and fetches the account details with a GET request. From the reply it draws a
 * three-step promotion tracker, a status line with action buttons, a rules text and the account
 * figures. initData starts the request, and the success callback makes every view change. The
 * label that success writes into tvSign is read back later by the click handler to pick the next
 * screen, so that string is state shared between the two paths.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.SelectiveSignUpDetailesBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.SpanTextBuilder;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.ShareDialog;
import com.zennorel.masterleague.view.TitleBar;

/**
 * Screen for one participating account. The layout comes from getLayoutId, views are injected by
 * ButterKnife, and all content arrives asynchronously from a single request.
 */
public class ParticipatingAccountDetailesActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_state)
    TextView tvState;
    /**
     * Secondary button, which opens the same screen as tvSign's non-rules label. Only the 高手期
     * failure and default branches hide it, and nothing here shows it again, so its visibility
     * depends on the layout.
     */
    @BindView(R.id.rl_btn1)
    RelativeLayout rlBtn1;
    /**
     * Row holding the action buttons; each status branch decides whether it is shown.
     */
    @BindView(R.id.ll_layout_btn)
    LinearLayout llLayoutBtn;
    @BindView(R.id.tv_daren)
    TextView tvDaren;
    @BindView(R.id.view_daren)
    View viewDaren;
    @BindView(R.id.tv_daren_num)
    TextView tvDarenNum;
    /**
     * Connector between tracker steps one and two. It turns yellow whenever step one is drawn as
     * reached.
     */
    @BindView(R.id.view_one_dotted)
    View viewOneDotted;
    @BindView(R.id.tv_gaoshou)
    TextView tvGaoshou;
    @BindView(R.id.view_gaoshou)
    View viewGaoshou;
    @BindView(R.id.tv_gaoshou_num)
    TextView tvGaoshouNum;
    /**
     * Connector between tracker steps two and three. It turns yellow whenever step two is drawn as
     * reached.
     */
    @BindView(R.id.view_two_dotted)
    View viewTwoDotted;
    @BindView(R.id.tv_haixuan)
    TextView tvHaixuan;
    @BindView(R.id.view_haixuan)
    View viewHaixuan;
    @BindView(R.id.tv_haixuan_num)
    TextView tvHaixuanNum;
    @BindView(R.id.tv_promotion_title)
    TextView tvPromotionTitle;
    @BindView(R.id.tv_promotion_memo)
    TextView tvPromotionMemo;
    @BindView(R.id.tv_csshichang)
    TextView tvCsshichang;
    @BindView(R.id.tv_leijishouyi)
    TextView tvLeijishouyi;
    @BindView(R.id.tv_zuidahuice)
    TextView tvZuidahuice;
    @BindView(R.id.tv_jiaoyizhanghao)
    TextView tvJiaoyizhanghao;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_shangriquanyi)
    TextView tvShangriquanyi;
    @BindView(R.id.tv_zuixinquanyi)
    TextView tvZuixinquanyi;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.ll_darenqi_layout)
    LinearLayout llDarenqiLayout;
    @BindView(R.id.ll_gaoshou_layout)
    LinearLayout llGaoshouLayout;
    @BindView(R.id.ll_haixuan_layout)
    LinearLayout llHaixuanLayout;
    /**
     * Reused by every click in onViewClicked; it holds only the intent most recently built.
     */
    private Intent intent;
    /**
     * Sign-up id sent as the only request parameter. It is null if the launching intent carried no
     * "signUpId" extra, because getStringExtra returns null for a missing key.
     */
    private String signUpId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick method; before this call the view
        // fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Title bar setup: the left text closes the screen and the right image button is set to a
        // share icon.
        title.setCenterTitle("参赛账户详情");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title.getmImgBtnRight().setImageResource(R.mipmap.share);//分享
        title.setRightImgListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a new ShareDialog; the instance is not kept in a field.
                new ShareDialog(ParticipatingAccountDetailesActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        // The id must be read before the request is built, because loadAccountDetails sends
        // whatever this field holds.
        signUpId = getIntent().getStringExtra("signUpId");

        loadAccountDetails();
    }

    private void loadAccountDetails() {
        // paramMap is inherited and reused, so it is cleared first to keep keys from any earlier
        // request out of this one.
        paramMap.clear();
        paramMap.put("signUpId", signUpId);
        // GET to the sign-up account-details path. The reply is parsed into
        // SelectiveSignUpDetailesBean and passed to success as a plain Object, which is why
        // success casts it.
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/newUserSignup/selectChdAccountDetails", ProtocolManager.HttpMethod.GET, SelectiveSignUpDetailesBean.class
                , new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String error, int code) {
                        // The network failure is recognised by exact text equality with this
                        // message. It shows the network layout instead of a toast, and every other
                        // error text is simply toasted.
                        if ("请检查网络连接".equals(error)) {
                            setNetworkLayoutVisible(true);
                        } else {
                            ToastUtil.showInfoToast(error);
                        }
                    }

                    @Override
                    public void success(Object jsonObject) {
                        // The network layout is hidden as soon as any reply succeeds, even when
                        // the bean or its data turn out to be null and nothing else is drawn.
                        setNetworkLayoutVisible(false);
                        SelectiveSignUpDetailesBean selectiveSignUpDetailesBean = (SelectiveSignUpDetailesBean) jsonObject;
                        if (selectiveSignUpDetailesBean != null) {
                            SelectiveSignUpDetailesBean.DataBean data = selectiveSignUpDetailesBean.getData();
                            if (data != null) {
                                // status and the later data.getStatus() calls read the same value.
                                // The first switch uses it to colour the tracker, and the second
                                // uses it for the status text and buttons.
                                int status = data.getStatus();
                                // The stage name picks how far the tracker is filled. 海选期 is step
                                // one, 达人期 step two and 高手期 step three. A name matching none of
                                // the three leaves the tracker as the layout drew it, yet the
                                // account fields below are still filled.
                                switch (data.getPromotionStageName()) {
                                    // In the second stage, step one is always drawn as passed:
                                    // black label, yellow "1", yellow dot and first connector.
                                    // Only step two depends on status.
                                    case "达人期": {
                                        tvHaixuan.setTextColor(getResources().getColor(R.color.black));
                                        tvHaixuanNum.setTextColor(getResources().getColor(R.color.sign_dark_yellow));
                                        tvHaixuanNum.setText("1");
                                        viewHaixuan.setBackgroundResource(R.drawable.dots_sign_dack_yellow);
                                        viewOneDotted.setBackgroundResource(R.drawable.dotted_line_sign_yellow);

                                        // Statuses 1 to 4 draw step two as reached, with a yellow
                                        // "2" and a yellow second connector. Status 5 draws it as
                                        // failed, with a red "!" and a pink dot. Any other value
                                        // leaves step two untouched.
                                        switch (status) {
                                            case 1:
                                            case 2:
                                            case 3:
                                            case 4:
                                                tvDaren.setTextColor(getResources().getColor(R.color.black));
                                                tvDarenNum.setTextColor(getResources().getColor(R.color.sign_dark_yellow));
                                                tvDarenNum.setText("2");
                                                viewDaren.setBackgroundResource(R.drawable.dots_sign_dack_yellow);
                                                viewTwoDotted.setBackgroundResource(R.drawable.dotted_line_sign_yellow);
                                                break;
                                            case 5:
                                                tvDaren.setTextColor(getResources().getColor(R.color.black));
                                                tvDarenNum.setTextColor(getResources().getColor(R.color.red_color));
                                                tvDarenNum.setText("!");
                                                viewDaren.setBackgroundResource(R.drawable.dots_sign_pink);
                                                viewTwoDotted.setBackgroundResource(R.drawable.dotted_line_sign_yellow);

                                                break;

                                        }
                                        // Both earlier stages show the success and failure rules,
                                        // while 高手期 shows only its out rule.
                                        tvPromotionTitle.setText("晋级规则");
                                        // Builds two lines, each a gray label followed by black
                                        // rule text and padded by four tabs. For success rule "A"
                                        // and fail rule "B", the text reads "晋级成功" tabs "A", a
                                        // newline, then "晋级失败" tabs "B".
                                        SpanTextBuilder.create("").append("晋级成功\t\t\t\t").setForegroundColor(getResources().getColor(R.color.home_text_gray))
                                                .append(data.getStageSuccessRule()).setForegroundColor(getResources().getColor(R.color.text_black))
                                                .append("\n晋级失败\t\t\t\t").setForegroundColor(getResources().getColor(R.color.home_text_gray))
                                                .append(data.getStageFailRule()).setForegroundColor(getResources().getColor(R.color.text_black))
                                                .into(tvPromotionMemo);
                                        // Status 2 and 3 show the state text and hide the buttons.
                                        // Status 4 and 5 show an icon and the button row with the
                                        // label the click handler reacts to. Status 1 or any other
                                        // value leaves tvState, ivIcon and the button row as they
                                        // were.
                                        switch (data.getStatus()) {
                                            case 2:
                                                tvState.setText("未开始");
                                                llLayoutBtn.setVisibility(View.GONE);
                                                break;
                                            case 3:
                                                tvState.setText("进行中");
                                                llLayoutBtn.setVisibility(View.GONE);
                                                break;
                                            case 4:
                                                tvState.setText("晋级成功");
                                                ivIcon.setVisibility(View.VISIBLE);
                                                ivIcon.setBackgroundResource(R.mipmap.sign_up_jinji2);

                                                llLayoutBtn.setVisibility(View.VISIBLE);
                                                // This label is not the rules label, so a tap on
                                                // tvSign opens MasterSelectiveSignUpDeatilesActivity
                                                // with isSelective set to true.
                                                tvSign.setText("继续晋级");
                                                break;
                                            case 5:
                                                tvState.setText("晋级失败");
                                                ivIcon.setVisibility(View.VISIBLE);
                                                ivIcon.setBackgroundResource(R.mipmap.sign_up_error);
                                                llLayoutBtn.setVisibility(View.VISIBLE);
                                                tvSign.setText("重新报名");

                                                break;
                                        }
                                    }
                                    break;
                                    // First stage: no earlier step is forced to passed, and only
                                    // step one and the first connector follow status, in the same
                                    // 1–4 versus 5 split as the other stages.
                                    case "海选期":
                                        switch (status) {
                                            case 1:
                                            case 2:
                                            case 3:
                                            case 4:
                                                tvHaixuan.setTextColor(getResources().getColor(R.color.black));
                                                tvHaixuanNum.setTextColor(getResources().getColor(R.color.sign_dark_yellow));
                                                tvHaixuanNum.setText("1");
                                                viewHaixuan.setBackgroundResource(R.drawable.dots_sign_dack_yellow);
                                                viewOneDotted.setBackgroundResource(R.drawable.dotted_line_sign_yellow);

                                                break;
                                            case 5:
                                                tvHaixuan.setTextColor(getResources().getColor(R.color.black));
                                                tvHaixuanNum.setTextColor(getResources().getColor(R.color.red_color));
                                                tvHaixuanNum.setText("!");
                                                viewHaixuan.setBackgroundResource(R.drawable.dots_sign_pink);
                                                viewOneDotted.setBackgroundResource(R.drawable.dotted_line_sign_yellow);

                                                break;

                                        }
                                        tvPromotionTitle.setText("晋级规则");
                                        SpanTextBuilder.create("").append("晋级成功\t\t\t\t").setForegroundColor(getResources().getColor(R.color.home_text_gray))
                                                .append(data.getStageSuccessRule()).setForegroundColor(getResources().getColor(R.color.text_black))
                                                .append("\n晋级失败\t\t\t\t").setForegroundColor(getResources().getColor(R.color.home_text_gray))
                                                .append(data.getStageFailRule()).setForegroundColor(getResources().getColor(R.color.text_black))
                                                .into(tvPromotionMemo);
                                        switch (data.getStatus()) {
                                            case 2:
                                                tvState.setText("未开始");
                                                llLayoutBtn.setVisibility(View.GONE);
                                                break;
                                            case 3:
                                                tvState.setText("进行中");
                                                llLayoutBtn.setVisibility(View.GONE);
                                                break;
                                            case 4:
                                                tvState.setText("晋级成功");
                                                ivIcon.setVisibility(View.VISIBLE);
                                                ivIcon.setBackgroundResource(R.mipmap.sign_up_jinji2);

                                                llLayoutBtn.setVisibility(View.VISIBLE);
                                                tvSign.setText("继续晋级");
                                                break;
                                            case 5:
                                                tvState.setText("晋级失败");
                                                ivIcon.setVisibility(View.VISIBLE);
                                                ivIcon.setBackgroundResource(R.mipmap.sign_up_error);
                                                llLayoutBtn.setVisibility(View.VISIBLE);
                                                tvSign.setText("重新报名");
                                                break;
                                        }
                                        break;
                                    // Final stage: steps one and two are always drawn as passed,
                                    // with both connectors yellow. Step three has no connector
                                    // after it, so only its text and dot follow status.
                                    case "高手期":
                                        tvHaixuan.setTextColor(getResources().getColor(R.color.black));
                                        tvHaixuanNum.setTextColor(getResources().getColor(R.color.sign_dark_yellow));
                                        tvHaixuanNum.setText("1");
                                        viewHaixuan.setBackgroundResource(R.drawable.dots_sign_dack_yellow);
                                        viewOneDotted.setBackgroundResource(R.drawable.dotted_line_sign_yellow);

                                        tvDaren.setTextColor(getResources().getColor(R.color.black));
                                        tvDarenNum.setTextColor(getResources().getColor(R.color.sign_dark_yellow));
                                        tvDarenNum.setText("2");
                                        viewDaren.setBackgroundResource(R.drawable.dots_sign_dack_yellow);
                                        viewTwoDotted.setBackgroundResource(R.drawable.dotted_line_sign_yellow);
                                        switch (status) {
                                            case 1:
                                            case 2:
                                            case 3:
                                            case 4:
                                                tvGaoshou.setTextColor(getResources().getColor(R.color.black));
                                                tvGaoshouNum.setTextColor(getResources().getColor(R.color.sign_dark_yellow));
                                                tvGaoshouNum.setText("3");
                                                viewGaoshou.setBackgroundResource(R.drawable.dots_sign_dack_yellow);
                                                break;
                                            case 5:
                                                tvGaoshou.setTextColor(getResources().getColor(R.color.black));
                                                tvGaoshouNum.setTextColor(getResources().getColor(R.color.red_color));
                                                tvGaoshouNum.setText("!");
                                                viewGaoshou.setBackgroundResource(R.drawable.dots_sign_pink);
                                                break;

                                        }
                                        // The memo switches from the success/fail pair to a single
                                        // black block built from getOutRule().
                                        tvPromotionTitle.setText("失败规则");
                                        // The rule text may contain the two characters backslash
                                        // and n. These become real line breaks, so "x\\ny" becomes
                                        // "x" and "y" on separate lines.
                                        SpanTextBuilder.create("").append(data.getOutRule().replace("\\n", "\n"))
                                                .setForegroundColor(getResources().getColor(R.color.text_black))
                                                .into(tvPromotionMemo);
                                        // This differs from the earlier stages. Success shows a
                                        // completion icon and hides the buttons, because there is
                                        // no later stage. Failure and unknown statuses hide rlBtn1
                                        // and set the rules label that onViewClicked checks.
                                        switch (data.getStatus()) {
                                            case 2:
                                                tvState.setText("未开始");
                                                llLayoutBtn.setVisibility(View.GONE);
                                                break;
                                            case 3:
                                                tvState.setText("进行中");
                                                llLayoutBtn.setVisibility(View.GONE);
                                                break;
                                            case 4:
                                                tvState.setText("晋级成功");
                                                ivIcon.setVisibility(View.VISIBLE);
                                                ivIcon.setBackgroundResource(R.mipmap.sign_up_wancheng);

                                                llLayoutBtn.setVisibility(View.GONE);
                                                break;
                                            case 5:
                                                tvState.setText("晋级失败");
                                                ivIcon.setVisibility(View.VISIBLE);
                                                ivIcon.setBackgroundResource(R.mipmap.sign_up_error);
                                                llLayoutBtn.setVisibility(View.VISIBLE);
                                                rlBtn1.setVisibility(View.GONE);
                                                tvSign.setText("查看高手期奖评规则");
                                                break;
                                            // Catches status 1 and any value outside 2–5. Unlike
                                            // the other stages, it still shows the button row,
                                            // with only the rules button visible.
                                            default:
                                                llLayoutBtn.setVisibility(View.VISIBLE);
                                                rlBtn1.setVisibility(View.GONE);
                                                tvSign.setText("查看高手期奖评规则");
                                                break;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                // These fields are filled for every stage branch, including
                                // unmatched stage names, straight from the bean values without any
                                // formatting.
                                tvCsshichang.setText(data.getTransactionTypeName());
                                tvLeijishouyi.setText(data.getCumulativeRateOfReturn());
                                tvZuidahuice.setText(data.getMaximum());
                                tvJiaoyizhanghao.setText(data.getChdAccountID());
                                tvStartTime.setText(data.getFirstTransactionTime());
                                tvShangriquanyi.setText(data.getYesterdayEquity());
                                tvZuixinquanyi.setText(data.getDayEquity());
                            }
                        }

                    }
                });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_participating_account_detailes;
    }

    /**
     * One handler for all annotated ids. Only tv_sign and rl_btn1 have cases, and ids without a
     * case do nothing.
     */
    @OnClick({R.id.ll_haixuan_layout, R.id.ll_darenqi_layout, R.id.ll_gaoshou_layout, R.id.tv_sign, R.id.rl_btn1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign:
                // The target is chosen from the label shown on screen. Only the 高手期 failure and
                // default branches set this text, so every other label, including the layout's
                // own, leads to the sign-up details screen.
                if ("查看高手期奖评规则".equals(tvSign.getText().toString().trim())) {
                    intent = new Intent(this, JiangPingRulesActivity.class);
                } else {
                    intent = new Intent(this, MasterSelectiveSignUpDeatilesActivity.class);
                    intent.putExtra("isSelective", true);
                }
                startActivity(intent);
                break;
            // Always opens the sign-up details screen in selective mode, whatever tvSign currently
            // says.
            case R.id.rl_btn1:
                intent = new Intent(this, MasterSelectiveSignUpDeatilesActivity.class);
                intent.putExtra("isSelective", true);
                startActivity(intent);
                break;
        }
    }
}
