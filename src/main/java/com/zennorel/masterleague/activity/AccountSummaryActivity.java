/*
 * Displays one trading account's summary, read from the MyAccountSoloBean.DataBean passed in the
 * intent extra "DATA". Most text fields are copied straight from the bean; only the status code
 * and the discount flag are turned into fixed labels, and the two equity values get a suffix. If
 * the extra is absent, every view keeps its layout default. ButterKnife injects the views in
 * onCreate.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.MyAccountSoloBean;
import com.zennorel.masterleague.view.TitleBar;

public class AccountSummaryActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shouyilv)
    TextView tvShouyilv;
    @BindView(R.id.tv_huichelv)
    TextView  tvHuichelv;
    @BindView(R.id.tv_jiaoyizhanghao)
    TextView  tvJiaoyizhanghao;
    @BindView(R.id.tv_start_time)
    TextView  tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView  tvEndTime;
    @BindView(R.id.tv_shangriquanyi)
    TextView  tvShangriquanyi;
    @BindView(R.id.tv_zuixinquanyi)
    TextView  tvZuixinquanyi;
    @BindView(R.id.tv_state)
    TextView  tvState;
    @BindView(R.id.tv_huodequanyi)
    TextView  tvHuodequanyi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_summary;
    }

    @Override
    protected void initView() {
        title.setCenterTitle("账户概况");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // The caller must put this bean under "DATA" as a Serializable; an object of another type
        // there would make this cast throw ClassCastException.
        MyAccountSoloBean.DataBean bean = (MyAccountSoloBean.DataBean) intent.getSerializableExtra("DATA");
        if(null != bean) {
            tvTitle.setText(bean.getTransactionType());
            tvShouyilv.setText(bean.getCumulativeRateOfReturn());
            tvHuichelv.setText(bean.getMaximum());
            tvJiaoyizhanghao.setText(bean.getChdAccountID());
            tvStartTime.setText(bean.getFirstTransactionTime());
            tvEndTime.setText(bean.getCloseDate());
            // The yuan suffix is added by string concatenation, so an equity of 1000 shows as
            // "1000元".
            tvShangriquanyi.setText(bean.getYesterdayEquity() + "元");
            tvZuixinquanyi.setText(bean.getDayEquity() + "元");

            // Code 1 maps to ended, 2 to not started and 3 to in progress; any other value leaves
            // the label's existing text unchanged.
            int status = bean.getStatus();//1结束，2未开始
            if(status == 1) {
                tvState.setText("已结束");
            } else if(status == 2) {
                tvState.setText("未开始");
            } else if(status == 3) {
                tvState.setText("进行中");
            }
            int discount = bean.getDiscount();
            // Only a discount flag of 1 shows the coupon label; 0 or any other value shows the
            // "none" text.
            if(discount == 1) {
                tvHuodequanyi.setText("优惠券优惠");
            } else {
                tvHuodequanyi.setText("暂无");
            }
        }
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
}
