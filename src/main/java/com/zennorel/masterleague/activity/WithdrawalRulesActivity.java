/*
 * Shows the withdrawal-rules screen using layout activity_withdrawal_rules. Its title bar carries
 * a back icon that closes the screen; there is no data loading and no other listener.
 */
package com.zennorel.masterleague.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.view.TitleBar;

public class WithdrawalRulesActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_rules;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the title field to the title bar in this activity's view tree; the Unbinder that
        // bind returns is not kept.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        title.setCenterTitle("提现规则");
        title.setTxtLeftIcon(R.mipmap.back);
        // Tapping the left side of the title bar finishes the activity, which returns to the
        // previous screen.
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
}
