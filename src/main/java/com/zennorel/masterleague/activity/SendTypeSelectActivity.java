/*
 * Shows a chooser of what to publish; for the essay, icon and video choices it first asks the
 * server for the user's certification status and then decides where to go. onViewClicked maps
 * essay to type 1, icon to 2 and video to 3. checkAuthenticationStatus branches on that type: type
 * 1 looks at status and then aStatus, and the other types look at aStatus alone. The result is a
 * toast, the essay editor, a certification screen, one of two dialogs, or a second request in
 * checkHasBroadcast that opens the live-creation screen. The intent and dialog fields are scratch
 * state shared by these paths, and most paths that open another screen finish this one.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.CertificationStatusBean;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.SuccessfulBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.DrawableCenterTextView;

import org.greenrobot.eventbus.EventBus;

public class SendTypeSelectActivity extends BaseActivity {


    @BindView(R.id.tv_essay)
    TextView tvEssay;
    @BindView(R.id.tv_icon)
    TextView tvIcon;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.tv_singleCourse)
    DrawableCenterTextView tvSingleCourse;
    @BindView(R.id.tv_seriesCourse)
    DrawableCenterTextView tvSeriesCourse;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Reused for whichever screen is being launched; every branch assigns a fresh Intent before
     * adding extras, so no extras carry over from an earlier click.
     */
    private Intent intent;
    /**
     * Held so the button handlers can dismiss it; showInRemindDialog reuses an existing instance,
     * while showAuditDialog always replaces it with a new one.
     */
    private AlertDialog dialog;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_type_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are looked up in the window's decor view, so the layout has to be in
        // place before this call, which is why it follows super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * One handler covers all seven ids; the icon and video options differ only in the type number
     * they pass, which later sets the ISVIDEO extra.
     */
    @OnClick({R.id.tv_essay, R.id.tv_icon, R.id.tv_video, R.id.tv_sign_up, R.id.tv_singleCourse, R.id.tv_seriesCourse,R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_essay:
                checkAuthenticationStatus(1);
                break;
            case R.id.tv_icon:
                checkAuthenticationStatus(2);
                break;
            case R.id.tv_video://视频直播
                checkAuthenticationStatus(3);
                break;
            case R.id.tv_sign_up:
                // Sign-up skips the status check and replaces this screen directly.
                intent = new Intent(this, SignupSelectActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_singleCourse://单节课

                break;
            case R.id.tv_seriesCourse://系列课

                ToastUtil.showInfoToast("敬请期待...");
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    //查询认证状态
    public void checkAuthenticationStatus(final int type) {
        // Shown here and hidden at the start of both fail and success.
        loadingDialog.showLoading();
        // paramMap is inherited shared state; clearing it keeps parameters from an earlier request
        // out of this one.
        paramMap.clear();
        ProtocolHelp.getInstance(this)
                .protocolHelp(paramMap, "/authentication/listAllAuthenticationStatus", ProtocolManager.HttpMethod.POST, CertificationStatusBean.class, new ProtocolHelp.HttpCallBack() {

                    @Override
                    public void fail(String msg, int code) {
                        loadingDialog.hideLoading();
                        ToastUtil.showInfoToast(msg);
                    }

                    @Override
                    public void success(Object o) {
                        loadingDialog.hideLoading();
                        // If data is null the screen stays as it is, with only the loading
                        // indicator dismissed.
                        CertificationStatusBean.DataBean dataBean = ((CertificationStatusBean) o).getData();
                        if (dataBean != null) {
                            int mStatus = dataBean.getStatus();
                            int aStatus = dataBean.getAStatus();//身份认证
                            // Example: type 1 with status 0 and aStatus 2 calls
                            // showInRemindDialog(true, true, ...); its confirm button then opens
                            // MasterInRemindOneActivity in edit mode with the data attached.
                            if (type == 1) {//图文博文
                                // Status values 0 and 1 lead to identical handling; values outside
                                // 0 to 4 do nothing.
                                switch (mStatus) {
                                    case 0:
                                        switch (aStatus) {
                                            case 0:
                                            case 1:
                                                showInRemindDialog(false, false, dataBean);
                                                break;
                                            case 2:
                                                showInRemindDialog(true, true, dataBean);
                                                break;
                                            // Any aStatus other than 0, 1 or 2 still leads to
                                            // MasterInRemindOneActivity, but without the data, the
                                            // isShowOneWhy flag or edit mode.
                                            default:
                                                showInRemindDialog(true, false, dataBean);
                                                break;
                                        }
                                        break;
                                    case 1:
                                        switch (aStatus) {
                                            case 0:
                                            case 1:
                                                showInRemindDialog(false, false, dataBean);
                                                break;
                                            case 2:
                                                showInRemindDialog(true, true, dataBean);
                                                break;
                                            default:
                                                showInRemindDialog(true, false, dataBean);
                                                break;
                                        }
                                        break;
                                    case 2:
                                        ToastUtil.showInfoToast("审核中...");
                                        break;
                                    case 3:
                                        intent = new Intent(SendTypeSelectActivity.this, SendEssayActivity.class);
                                        startActivity(intent);
                                        finish();
                                        break;
                                    case 4://审核失败
                                        // Status 4 shows the reason dialog, whose confirm button
                                        // picks the follow-up screen from aStatus.
                                        showAuditDialog(aStatus, dataBean, type);
                                        break;
                                }
                            } else { //直播
                                // For types 2 and 3 only aStatus counts: 1 leads on to the
                                // broadcast check, 2 to the reason dialog, 3 straight to
                                // MasterInRemindOneActivity as PERSONAL, and any other value does
                                // nothing.
                                switch (aStatus) {
                                    case 0:
                                        ToastUtil.showInfoToast("审核中...");
                                        break;
                                    case 1:
                                        checkHasBroadcast(type);
                                        break;
                                    case 2:
                                        showAuditDialog(aStatus, dataBean, type);
                                        break;
                                    case 3:
                                        intent = new Intent(SendTypeSelectActivity.this, MasterInRemindOneActivity.class);
                                        intent.putExtra("FROM", "PERSONAL");
                                        intent.putExtra("ISIDENTITYAUTHENT", aStatus);
                                        startActivity(intent);
                                        finish();
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    //  弹框提醒
    public void showInRemindDialog(final boolean toOneActivity, final boolean isShowOneWhy, CertificationStatusBean.DataBean dataBean) {
        // The dialog is created lazily and reused; the window content is set after show() because
        // an AlertDialog installs its own layout when it is first shown, which would replace a
        // layout set earlier.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.getWindow().setContentView(R.layout.layout_in_remind);
        // Not cancelable, so back or an outside tap cannot close it; only its two buttons do.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Clearing these flags lets the window take focus and the soft keyboard; the input mode
        // shows the keyboard and resizes the window around it.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //取消
        dialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //确定
        dialog.findViewById(R.id.tv_in_remind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // toOneActivity picks the target screen, and isShowOneWhy decides whether the data
                // is attached and edit mode is turned on.
                if (toOneActivity) {
                    intent = new Intent(SendTypeSelectActivity.this, MasterInRemindOneActivity.class);
                } else {
                    intent = new Intent(SendTypeSelectActivity.this, MasterInRemindTwoActivity.class);
                }
                if (isShowOneWhy) {
                    intent.putExtra("MASTERDATA", dataBean);
                    intent.putExtra("isShowOneWhy", isShowOneWhy);
                    intent.putExtra("isEditor", true);
                } else {
                    intent.putExtra("isEditor", false);
                }
                intent.putExtra("FROM", "MASTER");
                startActivity(intent);
                dialog.dismiss();
                finish();
            }
        });
    }


    //调用直播接口
    public void checkHasBroadcast(final int type) {
        // No loading indicator here, because this runs from the status callback after that
        // indicator was hidden.
        paramMap.clear();
        ProtocolHelp.getInstance(this)
                .protocolHelp(paramMap, "/broadcast/isHasBroadcast", ProtocolManager.HttpMethod.GET, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {

                    @Override
                    public void fail(String msg, int code) {
                        // A failure carrying this exact server message becomes an event addressed
                        // to HomeEssayFragment instead of a toast; in either case this screen
                        // closes.
                        if ("直播在审核中或未结束期间不可再次创建直播".equals(msg)) {
                            EventBusMsg msgBus = new EventBusMsg();
                            msgBus.from = "SendTypeSelectActivity";
                            msgBus.to = "HomeEssayFragment";
                            EventBus.getDefault().post(msgBus);
                        } else {
                            ToastUtil.showInfoToast(msg);
                        }
                        finish();
                    }

                    @Override
                    public void success(Object o) {
                        intent = new Intent(SendTypeSelectActivity.this, CreatVideoLiveActivity.class);
                        // Reached only with type 2 or 3, so the icon option sends ISVIDEO false
                        // and the video option sends true.
                        intent.putExtra("ISVIDEO", type == 2 ? false : true);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    //  引导去申请认证弹框
    public void showAuditDialog(final int aStatus, final CertificationStatusBean.DataBean dataBean, final int type) {
        // Always builds a new dialog and stores it in the shared field, so the button handlers
        // below dismiss this instance.
        dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.layout_audit_dialog);
        // Unlike the reminder dialog, this one can be closed with back or an outside tap.
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        TextView textView = dialog.findViewById(R.id.tv_message);
        // dataBean is non-null here, because both callers run only after the null check in the
        // status callback.
        textView.setText("原因: " + dataBean.getRemake());
        //取消
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //确定
        dialog.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 arrives here only with status 4; aStatus 2 opens the first certification
                // screen and 0 or 1 the second, both in edit mode with the data, while any other
                // aStatus opens nothing but still finishes this screen.
                if (type == 1) {
                    if (aStatus == 2) {
                        intent = new Intent(SendTypeSelectActivity.this, MasterInRemindOneActivity.class);
                        intent.putExtra("isEditor", true);
                        intent.putExtra("FROM", "MASTER");
                        intent.putExtra("MASTERDATA", dataBean);
                        startActivity(intent);
                    } else if (aStatus == 1 || aStatus == 0) {
                        intent = new Intent(SendTypeSelectActivity.this, MasterInRemindTwoActivity.class);
                        intent.putExtra("isEditor", true);
                        intent.putExtra("FROM", "MASTER");
                        intent.putExtra("MASTERDATA", dataBean);
                        startActivity(intent);
                    }
                } else {
                    // Other types arrive here only with aStatus 2, which is passed on as
                    // ISIDENTITYAUTHENT.
                    intent = new Intent(SendTypeSelectActivity.this, MasterInRemindOneActivity.class);
                    intent.putExtra("FROM", "PERSONAL");
                    intent.putExtra("ISIDENTITYAUTHENT", aStatus);
                    startActivity(intent);
                }
                dialog.dismiss();
                finish();
            }
        });
    }
}
