/*
 * Shows a certification screen with three rows: the personal and company rows only show a "stay
 * tuned" toast, and the third row fetches the user's authentication status. loadAuthStatus posts
 * to the status endpoint with an empty parameter map and branches on the returned status. A status
 * of 1 (completed) or 0 (under review) only shows a toast. A status of 2 opens a rejection dialog,
 * whose confirm button opens MasterInRemindOneActivity. Any other value opens that activity
 * directly and finishes this one. Views are bound in onCreate once super.onCreate has returned.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.CertificationStatusBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.TitleBar;

public class MyRealActivity extends BaseActivity {


    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.ll_geren_real)
    LinearLayout llGerenReal;
    @BindView(R.id.ll_gongsi_real)
    LinearLayout llGongsiReal;
    @BindView(R.id.ll_shiming_real)
    LinearLayout llShimingReal;
    /**
     * Shared by both launch paths, and each one overwrites it just before startActivity.
     */
    private Intent intent;
    /**
     * Kept in a field so the button listeners created inside showAuditDialog can dismiss the same
     * dialog instance.
     */
    private AlertDialog auditDialog;

    @Override
    protected void initView() {
        title.setCenterTitle("我的认证");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds a centered, full-width, cancelable dialog that shows the rejection reason.
     * setContentView is called on the window after show(), so the custom layout replaces the
     * content the dialog installs when first shown. Its views are then looked up from it. status
     * is passed through unchanged as the ISIDENTITYAUTHENT extra when the user confirms.
     */
    public void showAuditDialog(int status, CertificationStatusBean.DataBean bean) {
        auditDialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        auditDialog.show();
        auditDialog.getWindow().setContentView(R.layout.layout_audit_dialog);
        auditDialog.setCancelable(true);
        Window window = auditDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Clearing these flags lets the window take focus and work with the soft keyboard. The
        // input mode asks for the keyboard to appear and for the window to resize around it.
        auditDialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        auditDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        TextView tvMessage = auditDialog.findViewById(R.id.tv_message);
        // TextUtils.isEmpty treats null and "" alike, so the reason line is hidden in both cases.
        // The text is still set below.
        tvMessage.setVisibility(TextUtils.isEmpty(bean.getRemake()) ? View.GONE : View.VISIBLE);
        tvMessage.setText("原因: " + bean.getRemake());
        auditDialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                auditDialog.dismiss();
            }
        });
        //确定
        auditDialog.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm starts the personal re-submission flow with the rejected status. It then
                // closes both the dialog and this screen, so back does not return here.
                intent = new Intent(MyRealActivity.this, MasterInRemindOneActivity.class);
                intent.putExtra("FROM", "PERSONAL");
                intent.putExtra("ISIDENTITYAUTHENT", status);
                startActivity(intent);
                auditDialog.dismiss();
                finish();
            }
        });
    }

    public void loadAuthStatus() {
        // Shows the loading indicator and clears the shared paramMap, so no parameters left from
        // an earlier request are posted.
        loadingDialog.showLoading();
        paramMap.clear();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/authentication/listAllAuthenticationStatus", ProtocolManager.HttpMethod.POST, CertificationStatusBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                // Both callbacks dismiss the loading indicator first. A failure only reports msg
                // and leaves the screen as it was.
                loadingDialog.dismissLoading();
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object beanBase) {
                loadingDialog.dismissLoading();
                CertificationStatusBean authBean = (CertificationStatusBean) beanBase;
                CertificationStatusBean.DataBean data = authBean.getData();
                // A null data object ends the callback with no message and no navigation.
                if (data != null) {
                    // Example: status 2 opens the rejection dialog. A value such as 3 or -1 falls
                    // to the else branch and goes straight to MasterInRemindOneActivity, which
                    // also finishes this screen.
                    int status = data.getAStatus();
                    if (status == 1) {
                        ToastUtil.showInfoToast("您已完成认证");
                    } else if (status == 0) {
                        ToastUtil.showInfoToast("审核中");
                    } else if (status == 2) {
                        showAuditDialog(status, data);
                    } else {
                        intent = new Intent(MyRealActivity.this, MasterInRemindOneActivity.class);
                        intent.putExtra("FROM", "PERSONAL");
                        intent.putExtra("ISIDENTITYAUTHENT", status);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with BindView stay null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_real;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener2() {

    }


    @OnClick({R.id.ll_geren_real, R.id.ll_gongsi_real, R.id.ll_shiming_real})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_geren_real:
                ToastUtil.showInfoToast("敬请期待...");
                break;
            case R.id.ll_gongsi_real:
                ToastUtil.showInfoToast("敬请期待...");
                break;
            case R.id.ll_shiming_real:
                loadAuthStatus();
                break;
        }
    }
}
