/*
 * Account settings screen: shows the stored phone number, opens SettingPasswordActivity, and
 * handles sign-out. Sign-out runs in three steps: a tap on the exit row builds and shows a
 * confirmation dialog, the dialog's confirm button dismisses it and calls exit, and exit posts a
 * logout request. The request's success callback clears the local session, broadcasts an
 * EventBusMsg addressed to MainActivity, returns there and closes this screen. ButterKnife injects
 * the views in onCreate, and its binding routes both row clicks to onViewClicked.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Bundle;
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

import com.zennorel.masterleague.MainActivity;
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.UserInfoBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.TitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 账号设置界面
 */
public class AccountSettingActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.ll_setting_pwd)
    LinearLayout llSettingPwd;

    @BindView(R.id.ll_exit)
    LinearLayout llExit;
    /**
     * A new dialog is built on every exit-row tap; the button listeners read this field, so they
     * act on the dialog most recently shown.
     */
    private AlertDialog exitDialog;
    private Intent settingPwdIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_setting;
    }

    @Override
    protected void initView() {
        title.setCenterTitle("账号设置");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //phone
        String phone = MyApplication.getInstance().getPhone();
        // The text is whatever MyApplication holds for the phone; a null value leaves the label
        // empty.
        tvPhone.setText(phone);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_setting_pwd, R.id.ll_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_setting_pwd:
                settingPwdIntent = new Intent(this, SettingPasswordActivity.class);
                startActivity(settingPwdIntent);

                break;
            case R.id.ll_exit:
                showExitDialog();
                break;
        }
    }

    /**
     * 展示退出登录
     */
    public void showExitDialog() {
        exitDialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        // show must come before setContentView, because AlertDialog installs its own layout when
        // first shown and would replace content set earlier. The findViewById calls below only
        // find the buttons once this layout is in place.
        exitDialog.show();
        exitDialog.getWindow().setContentView(R.layout.layout_exit_login_dialog);
        exitDialog.setCancelable(true);

        Window window = exitDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Stretches the dialog across the screen width and lets its height follow the layout's
        // content; setAttributes applies the edited values.
        wl.width     = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height    = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

        // Clearing these flags lets the dialog window take focus and the soft keyboard. The input
        // mode shows the keyboard and resizes the window around it.
        exitDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        exitDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        exitDialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        exitDialog.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request, so it is gone whatever the server
                // answers; a failure only shows a toast and leaves the user signed in on this
                // screen.
                exitDialog.dismiss();
                exit();
            }
        });
    }

    /**
     * 退出登录
     */
    public void exit() {
        // Clearing paramMap first means the logout request carries no parameters left over from
        // earlier use.
        paramMap.clear();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/logout/userLogout", ProtocolManager.HttpMethod.POST, UserInfoBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object result) {
                // Clears the local session before the event is posted and MainActivity is started,
                // so any code reacting to either runs after the sign-out.
                MyApplication.getInstance().logout();
                EventBusMsg eventBusMsg = new EventBusMsg();
                eventBusMsg.from = "AccountSettingActivity";
                eventBusMsg.to = "MainActivity";
                EventBus.getDefault().post(eventBusMsg);
                startActivity(new Intent(AccountSettingActivity.this, MainActivity.class));
                ToastUtil.showSuccessToast("安全退出");
                // finish removes this screen, so pressing back from MainActivity does not return
                // to the settings of the signed-out account.
                finish();
            }
        });
    }
}
