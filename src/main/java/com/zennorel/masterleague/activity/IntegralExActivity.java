/*
 * A static explanation screen. Only the title bar is set up, with its left control finishing the
 * activity, and the rest of the content comes from the layout.
 */
package com.zennorel.masterleague.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.view.TitleBar;

public class IntegralExActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_ex;
    }

    @Override
    protected void initView() {
        title.setTxtLeftIcon(R.mipmap.back);
        title.setCenterTitle("积分币说明");
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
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
        // Binds the title field once the base class's creation has run.
        ButterKnife.bind(this);
    }
}
