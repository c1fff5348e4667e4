/*
 * Shows the app's about screen: a title bar that closes the page, the version label, and two rows.
 * One row opens the app's listing in an installed app market and the other starts AppExActivity.
 * ButterKnife injects the views in onCreate, and its binding sends clicks on both rows to
 * onViewClicked, which switches on the clicked view's id.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.TitleBar;

/**
 * 关于高手Activity
 */
public class AboutMasterActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;

    @BindView(R.id.tv_vcode)
    TextView tvVcode;

    @BindView(R.id.tv_ping_fen)
    LinearLayout tvPingFen;

    @BindView(R.id.tv_guan_wang)
    LinearLayout tvGuanWang;
    /**
     * A new intent is assigned on every tap of the official-site row, so extras from an earlier
     * tap never carry over.
     */
    private Intent appExIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_master;
    }

    @Override
    protected void initView() {
        title.setCenterTitle("关于高手");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //tv_vcode
        String versionName = CommonUtils.getVersionName();
        // Prefixes the version name, so a version name of 1.2.0 displays as "V 1.2.0".
        tvVcode.setText("V " + versionName);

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

    @OnClick({R.id.tv_ping_fen, R.id.tv_guan_wang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ping_fen:
                try {
                    // An installed store app handles the market scheme; when none does,
                    // startActivity throws ActivityNotFoundException, and the catch below turns
                    // that into a toast instead of a crash.
                    Uri mUri = Uri.parse("market://details?id=" + getPackageName());
                    Intent mIntent = new Intent("android.intent.action.VIEW", mUri);
                    // Launches the store in its own task instead of stacking it on this one.
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mIntent);
                } catch (Exception e) {
                    ToastUtil.showInfoToast("您的手机没有安装Android应用市场");
                    e.printStackTrace();
                }
                break;
            case R.id.tv_guan_wang:
                appExIntent = new Intent(this, AppExActivity.class);
                startActivity(appExIntent);
                break;
        }
    }
}
