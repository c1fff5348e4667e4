/*
 * Shows the points rules page: a title bar whose left control finishes the activity, and a text
 * view holding the rules. initData decides whether that text view keeps the layout's content or
 * gets a fixed list.
 */
package com.zennorel.masterleague.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.view.TitleBar;

public class IntegraRulesActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_rules;
    }

    @Override
    protected void initView() {
        title.setTxtLeftIcon(R.mipmap.back);
        title.setCenterTitle("积分规则");
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Only a non-master user gets this fixed four-item text; for a master, whatever the layout
        // put in tv_content stays on screen.
        if (!MyApplication.getInstance().isMaster()) {
            tvContent.setText(
                    "1.多浏览APP内的文章、直播、视频来获取积分。\n" +
                            "2.购买付费的文章、直播、视频来获取积分。 \n" +
                            "3.完善个人基本信息、工作经历、身份认证、相关证书、银行卡等信息。 \n" +
                            "4.完成每日积分任务。");
        }
    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are bound after the base class's onCreate has returned.
        ButterKnife.bind(this);
    }
}
