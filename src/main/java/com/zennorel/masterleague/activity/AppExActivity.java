/*
 * Shows a static screen from activity_app_ex with a title bar whose left icon closes the activity;
 * initListener2 and initData do nothing here.
 */
package com.zennorel.masterleague.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.view.TitleBar;

public class AppExActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        title.setCenterTitle("产品介绍");
        title.setTxtLeftIcon(R.mipmap.back);
        // Back navigation only finishes this activity and returns no result to the caller.
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_ex;
    }

}
