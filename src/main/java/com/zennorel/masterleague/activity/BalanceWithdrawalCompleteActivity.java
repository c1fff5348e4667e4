/*
 * Shows the screen that confirms a finished balance withdrawal, with a title bar and a confirm
 * button, both of which close the activity. getLayoutId supplies the layout, onCreate binds the
 * annotated fields with ButterKnife after super.onCreate, and initView sets up the title bar's
 * back action.
 */
package com.zennorel.masterleague.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.view.TitleBar;

public class BalanceWithdrawalCompleteActivity extends BaseActivity {

    /**
     * The three annotated fields are filled by ButterKnife.bind in onCreate, matched by view id.
     */
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_withdrawal_complete;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected void initView() {
        // Sets the center text and a back icon; the left-side listener finishes the activity,
        // acting as the back action.
        title.setCenterTitle("余额提现");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, which is where the layout from getLayoutId must
        // already be set for the required lookups to succeed.
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.tv_confirm })
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; only tv_confirm is wired, and any other id falls
        // through with no effect.
        switch (view.getId()) {
            case R.id.tv_confirm:
                finish();
                break;
        }
    }
}
