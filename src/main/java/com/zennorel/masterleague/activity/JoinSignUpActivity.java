/*
 * Shows the checkout screen for joining a team or solo selection. It reads the entry type and
 * details from the launching intent, fills the header and price, loads the user's coupons and
 * submits the sign-up to the server. fromType ("TEAM" or "SOLO") decides which details bean, price
 * source and request fields are used everywhere, so initView must have run before a coupon is
 * picked or the sign-up is sent. A coupon tap recomputes the shown amount and records
 * selectedCoupon and selectedCouponPosition, which submitSignUp reads to add coupon parameters.
 * The server status then opens either a success dialog, whose buttons notify other screens over
 * EventBus and close this one, or a payment error dialog that links to the coin top-up screen.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.JoinSignUpCouponsAdapter;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.JoinSignUpBean;
import com.zennorel.masterleague.bean.SelectCouponsBean;
import com.zennorel.masterleague.bean.SignUpSoloDetailesBean;
import com.zennorel.masterleague.bean.SignUpTeamDetailesBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class JoinSignUpActivity extends BaseActivity implements BaseListAdapter.ItemClickListener {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.iv_iamge)
    RoundImageView ivIamge;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_coupons)
    TextView tvCoupons;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_select_coupons)
    LinearLayout llSelectCoupons;
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    @BindView(R.id.ll_pay_)
    LinearLayout llPay;
    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R.id.tv_deduction_money)
    TextView tvDeductionMoney;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time_preferential_price)
    TextView tvTimePreferentialPrice;
    /**
     * Only one of teamDetails and soloDetails is filled, matching fromType.
     */
    private SignUpTeamDetailesBean teamDetails;
    private String fromType;
    private SignUpSoloDetailesBean soloDetails;
    /**
     * Price sources: teamFeeInfo.getFee() for TEAM and userGrowth.getPrice() for SOLO. Both are
     * read again when a coupon is picked or cleared.
     */
    private SignUpTeamDetailesBean.TeamFeeInfoBean teamFeeInfo;
    private SignUpSoloDetailesBean.UserGrowthBean userGrowth;
    /**
     * Holds the result dialog opened last. Each show method overwrites it, and that dialog's
     * buttons dismiss it through this field.
     */
    private AlertDialog dialog;
    /**
     * Coupon taken from the last tapped row's tag. It is sent to the server only while
     * selectedCouponPosition is not -1.
     */
    private SelectCouponsBean.DataBean selectedCoupon;
    private JoinSignUpCouponsAdapter couponsAdapter;
    /**
     * Tracks whether the coupon list is showing. It starts true, so the first tap on the coupon
     * row hides the list.
     */
    boolean couponsExpanded = true;
    /**
     * -1 means no coupon is chosen; any other value is the adapter position of the chosen coupon.
     */
    int selectedCouponPosition = -1;
    /**
     * Last server reply from submitSignUp, handed to the success dialog.
     */
    private JoinSignUpBean signUpResult;

    @Override
    protected void initView() {

        title.setCenterTitle("参与报名");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //展示数据
        Intent intent = getIntent();
        // FROM selects the flow. Any other value than TEAM or SOLO leaves both details beans and
        // all prices unset.
        fromType = intent.getStringExtra("FROM");
        if ("TEAM".equals(fromType)) {
            teamDetails = (SignUpTeamDetailesBean) intent.getSerializableExtra("DATA");
            // A missing DATA extra leaves these views showing their layout defaults.
            if (teamDetails != null) {
                tvPhone.setText(teamDetails.getPhone());
                tvName.setText(teamDetails.getUsernick());
                teamFeeInfo = teamDetails.getTeamFeeInfo();
                if (teamFeeInfo != null) {
                    Glide.with(JoinSignUpActivity.this).load(teamFeeInfo.getBannerPicture()).into(ivIamge);
                    tvTitle.setText(teamFeeInfo.getJoinTeam());
                    tvTime.setText(teamFeeInfo.getOpenDate());
                    // The same fee fills both the offer price and the amount to pay; tvPayNum is
                    // rewritten later when a coupon is chosen or cleared.
                    tvTimePreferentialPrice.setText(teamFeeInfo.getFee() + "高手币");
                    tvPayNum.setText(teamFeeInfo.getFee() + "高手币");
                }
            }
        } else if ("SOLO".equals(fromType)) {
            soloDetails = (SignUpSoloDetailesBean) intent.getSerializableExtra("DATA");
            if (soloDetails != null) {
                tvPhone.setText(soloDetails.getPhone());
                tvName.setText(soloDetails.getUsernick());
                userGrowth = soloDetails.getUserGrowth();
                if (userGrowth != null) {
                    Glide.with(JoinSignUpActivity.this).load(userGrowth.getBannerPicture()).into(ivIamge);
                    // Joins the promotion stage name and the child stage name with no separator,
                    // so "A" and "B" give "AB".
                    String title = userGrowth.getPromotionStageName() + userGrowth.getChildStageName();
                    tvTitle.setText(title);
                    // The solo flow shows the current device time in yyyy-MM-dd HH:mm form, not a
                    // date from the bean. For example, a clock reading of 14:05 shows as the date
                    // followed by 14:05.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date currentTime = new Date(System.currentTimeMillis());
                    String openTime = sdf.format(currentTime);
                    tvTime.setText(openTime);
                    tvTimePreferentialPrice.setText(userGrowth.getPrice() + "高手币");
                    tvPayNum.setText(userGrowth.getPrice() + "高手币");
                }
            }
        }

        //展示优惠券
        couponsAdapter = new JoinSignUpCouponsAdapter(this);
        // A one-column grid gives a plain vertical list. Row taps come back to this activity
        // through onItemClick.
        wrvList.setLayoutManager(new GridLayoutManager(this, 1));
        wrvList.setAdapter(couponsAdapter);
        couponsAdapter.setItemClickListener(this);

    }

    /**
     * Fetches the coupons the user can apply, sending a fixed rangeid of 3. It either fills the
     * list or turns the coupon row into a disabled "no coupons" state. paramMap is shared with
     * submitSignUp and is cleared first, so no fields from an earlier request are sent along.
     */
    private void loadCoupons() {
        paramMap.clear();
        paramMap.put("rangeid", Integer.toString(3));
        //选择可以优惠券
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/coupon/getAvailableCoupons", ProtocolManager.HttpMethod.GET,
                SelectCouponsBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void success(Object result) {
                        // Any successful reply, even an empty one, hides the network error layout.
                        setNetworkLayoutVisible(false);
                        SelectCouponsBean couponsBean = (SelectCouponsBean) result;
                        if (couponsBean != null) {
                            List<SelectCouponsBean.DataBean> data = couponsBean.getData();
                            // A null or empty list disables the coupon row, greys its label and
                            // shows the grey arrow, so the row stops reacting to taps.
                            if (data != null && data.size() > 0) {
                                couponsAdapter.replaceItems(data);
                            } else {
                                llSelectCoupons.setEnabled(false);
                                tvCoupons.setText("暂无优惠劵");
                                tvCoupons.setTextColor(getResources().getColor(R.color.text_gray));
                                ivMore.setImageResource(R.mipmap.down_gray);
                            }
                        }


                    }

                    @Override
                    public void fail(String msg, int code) {
                        // Only this exact message, the one asking the user to check the network,
                        // shows the network error layout. Any other failure shows a toast.
                        if ("请检查网络连接".equals(msg)) {
                            setNetworkLayoutVisible(true);
                        } else {
                            ToastUtil.showInfoToast(msg);
                        }

                    }
                });

    }

    /**
     * The layout is set on the dialog's window after show(), so it replaces the dialog's own
     * content. The buttons are then looked up inside that layout.
     */
    public void showPayErrorDialog() {
        dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.layout_pay_error);
        dialog.setCancelable(true);
        //获取当前window
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER); //设置dialog居中显示
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Clearing these flags lets the dialog window take focus and input-method focus. The soft
        // input mode on the next line then asks for the keyboard to show.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the top-up screen and closes the dialog, while this activity stays open
                // underneath.
                startActivity(new Intent(JoinSignUpActivity.this, MasterCoinTopUpActivity.class));
                dialog.dismiss();
            }
        });
    }

    /**
     * Fills the success dialog from the server reply. from picks the team or solo wording, and the
     * views that belong only to the other mode are hidden.
     */
    public void showPaySuccessDialog(String from, JoinSignUpBean signUpBean) {
        dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.layout_pay_success);
        dialog.setCancelable(true);
        //获取当前window
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER); //设置dialog居中显示
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvTime = dialog.findViewById(R.id.tv_time);
        TextView tvMarket = dialog.findViewById(R.id.tv_market);
        TextView tvState = dialog.findViewById(R.id.tv_state);
        TextView tvTeamName = dialog.findViewById(R.id.tv_team_name);
        TextView tvConditions = dialog.findViewById(R.id.tv_conditions);
        TextView tvReward = dialog.findViewById(R.id.tv_reward);
        TextView tvLookSignUp = dialog.findViewById(R.id.tv_look_sign_up);
        TextView tvHistoryJoinIn = dialog.findViewById(R.id.tv_history_join_in);

        //子阶段为6时不显示晋级条件
        String childStage = signUpBean.getChildStage();
        // The team branch below hides the conditions line in any case, so this check only changes
        // the SOLO layout.
        if ("6".equals(childStage)) {
            tvConditions.setVisibility(View.GONE);
        } else {
            tvConditions.setVisibility(View.VISIBLE);
        }

        if ("TEAM".equals(from)) {
            tvTitle.setText("恭喜您，入团成功，您的报名信息如下：");
            // Team entries take the selection time from getDate(), while solo entries take it from
            // getOpenDate().
            tvMarket.setText("参与市场：" + signUpBean.getTransactionType());
            tvTime.setText("选拔时间：" + signUpBean.getDate());
            tvTeamName.setText("团赛名称：" + signUpBean.getJoinTeam());
            tvState.setVisibility(View.GONE);
            tvConditions.setVisibility(View.GONE);
            tvReward.setVisibility(View.GONE);
        } else if ("SOLO".equals(from)) {
            tvTitle.setText("恭喜您，报名成功，您的报名信息如下：");
            tvMarket.setText("参与市场：" + signUpBean.getTransactionType());
            tvTime.setText("选拔时间：" + signUpBean.getOpenDate());
            tvState.setText("参与阶段：" + signUpBean.getPromotionStage() + signUpBean.getChildStageName());
            tvConditions.setText("晋级条件：" + signUpBean.getPromotionConditions());
            tvReward.setText("选拔奖励：" + signUpBean.getReward());
            tvTeamName.setVisibility(View.GONE);
        }
        // Both buttons open a follow-up screen, post an EventBusMsg addressed to the sign-up
        // details and selection screens, and then finish this activity. The message is posted
        // after startActivity and before finish.
        tvLookSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JoinSignUpActivity.this, SignUpRecordDetailesActivity.class);
                // Passes the sign-up id from the reply so the record details screen can show this
                // entry.
                intent.putExtra("ID", signUpBean.getUserSignupID());
                startActivity(intent);
                //通知报名详情和报名选择页面
                EventBusMsg eventBusMsg = new EventBusMsg();
                eventBusMsg.from = "JoinSignUpActivity";
                eventBusMsg.to = "SignUpDeatilesActivity||SignupSelectActivity";
                EventBus.getDefault().post(eventBusMsg);
                finish();

            }
        });
        tvHistoryJoinIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JoinSignUpActivity.this, SelectiveSignUpRecordActivity.class);
                startActivity(intent);
                //通知报名详情和报名选择页面
                EventBusMsg eventBusMsg = new EventBusMsg();
                eventBusMsg.from = "JoinSignUpActivity";
                eventBusMsg.to = "SignUpDeatilesActivity||SignupSelectActivity";
                EventBus.getDefault().post(eventBusMsg);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Data loading is only the coupon request; the entry details come from the intent in
        // initView.
        loadCoupons();
    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers after the base class's onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_select_coupons, R.id.tv_confirm_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each tap flips the coupon list between shown and hidden and swaps the arrow icon to
            // match.
            case R.id.ll_select_coupons:
                if (couponsExpanded) {
                    wrvList.setVisibility(View.GONE);
                    ivMore.setImageResource(R.mipmap.xilie_down);
                } else {
                    wrvList.setVisibility(View.VISIBLE);
                    ivMore.setImageResource(R.mipmap.xilie_up);
                }
                couponsExpanded = !couponsExpanded;
                break;
            case R.id.tv_confirm_pay:
                submitSignUp();
                break;
        }
    }

    /**
     * Sends the sign-up with the fields for the current flow, plus couponid and code when a coupon
     * is chosen. The loading dialog is shown first and dismissed in both callbacks. Status 1 opens
     * the success dialog and status 2 the payment error dialog; any other status only dismisses
     * the loading dialog.
     */
    public void submitSignUp() {
        loadingDialog.show();
        paramMap.clear();
        if ("TEAM".equals(fromType)) {
            //提交团赛报名
            paramMap.put("usernick", teamDetails.getUsernick());
            paramMap.put("phone", teamDetails.getPhone());
            // 1-solo 2-team
            paramMap.put("teamType", "2");
            paramMap.put("teamID", Integer.toString(teamFeeInfo.getId()));
        } else if ("SOLO".equals(fromType)) {
            //提交Solo赛报名
            paramMap.put("usernick", soloDetails.getUsernick());
            paramMap.put("phone", soloDetails.getPhone());
            // Solo sign-ups also carry the current user id and the stage fields from userGrowth,
            // while team sign-ups carry only the team id besides name and phone.
            paramMap.put("userid", Integer.toString(MyApplication.getInstance().getUserId()));
            paramMap.put("transactionType", userGrowth.getTransactionType());
            paramMap.put("promotionStage", userGrowth.getPromotionStage());
            paramMap.put("childStage", userGrowth.getChildStage());
            paramMap.put("teamType", "1");
        }

        // Checks the position, not selectedCoupon, because deselecting a coupon resets the
        // position to -1 but leaves selectedCoupon set.
        if (selectedCouponPosition != -1) {
            paramMap.put("couponid", Integer.toString(selectedCoupon.getId()));
            paramMap.put("code", selectedCoupon.getCode());
        }

        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/userSignup/insertSignup", ProtocolManager.HttpMethod.POST,
                JoinSignUpBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void success(Object result) {
                        loadingDialog.dismiss();
                        signUpResult = (JoinSignUpBean) result;
                        if (signUpResult != null) {
                            int status = signUpResult.getStatus();
                            if (status == 1) {
                                showPaySuccessDialog(fromType, signUpResult);
                            } else if (status == 2) {
                                showPayErrorDialog();
                            }
                        }
                    }

                    @Override
                    public void fail(String msg, int code) {
                        loadingDialog.dismiss();
                        ToastUtil.showInfoToast(msg);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_sign_up;
    }


    /**
     * Handles a coupon row tap; the tapped view's tag carries its coupon. Tapping the chosen row
     * again deselects it and restores the full price. Tapping another row selects it and shows the
     * price minus the coupon. For example, a fee of 50 and a coupon of 20 show the difference from
     * subtractToTwoDecimals as the amount to pay and 20 as deducted.
     */
    @Override
    public void onItemClick(View view, int position) {
        selectedCoupon = (SelectCouponsBean.DataBean) view.getTag();
        if (null != selectedCoupon) {
            if (position == selectedCouponPosition) {
                // Setting position to -1 lets the shared assignment below clear the selection both
                // here and in the adapter.
                position = -1;
                //重置Price
                if ("TEAM".equals(fromType)) {
                    tvPayNum.setText(teamFeeInfo.getFee() + "高手币");
                } else if ("SOLO".equals(fromType)) {
                    tvPayNum.setText(userGrowth.getPrice() + "高手币");
                }
                tvDeductionMoney.setText("已抵扣0.0元 ");
            } else {
                String payNum = null;
                if ("TEAM".equals(fromType)) {
                    payNum = CommonUtils.subtractToTwoDecimals(teamFeeInfo.getFee(), selectedCoupon.getCouponmoney());
                    // When the difference comes back as "0.00", the deduction line shows the full
                    // fee instead of the coupon's value.
                    if ("0.00".equals(payNum)) {
                        tvDeductionMoney.setText("已抵扣" + teamFeeInfo.getFee() + "元 ");
                    } else {
                        tvDeductionMoney.setText("已抵扣" + selectedCoupon.getCouponmoney() + "元 ");
                    }
                } else if ("SOLO".equals(fromType)) {
                    payNum = CommonUtils.subtractToTwoDecimals(userGrowth.getPrice(), selectedCoupon.getCouponmoney());
                    if ("0.00".equals(payNum)) {
                        tvDeductionMoney.setText("已抵扣" + userGrowth.getPrice() + "元 ");
                    } else {
                        tvDeductionMoney.setText("已抵扣" + selectedCoupon.getCouponmoney() + "元 ");
                    }
                }
                tvPayNum.setText(payNum + "高手币");
            }
            selectedCouponPosition = position;
            couponsAdapter.setSelectedPosition(position);
        } else {
            // A row with no coupon tag only clears the selection index; the shown amounts and the
            // adapter's highlight stay as they were.
            selectedCouponPosition = -1;
        }

    }

    @Override
    public boolean onItemLongClick(int position) {
        // Long presses are not consumed.
        return false;
    }
}
