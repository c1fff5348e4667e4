/*
 * Shows one withdrawal record passed in the launching Intent. initView sets the title bar's back
 * action and reads the serialized record stored under "DATA". It fills the amount, account,
 * channel and start-time views from that record, then picks a status icon and text from its status
 * code. Nothing is loaded from the network here.
 */
package com.zennorel.masterleague.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.PaymentDetailsBean;
import com.zennorel.masterleague.view.TitleBar;

public class TradingDetailesWithdrawalActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;


    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_state_memo)
    TextView tvStateMemo;
    @BindView(R.id.tv_moeny)
    TextView tvMoeny;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;
    @BindView(R.id.tv_tx_time)
    TextView tvTxTime;
    @BindView(R.id.tv_jy_time)
    TextView tvJyTime;
    /**
     * Record taken from the Intent. It is null when the extra is absent, and then every view keeps
     * its layout default.
     */
    private PaymentDetailsBean.DataBean paymentData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading_detailes_withdrawal;
    }

    @Override
    protected void initView() {

        title.setCenterTitle("交易详情");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        paymentData = (PaymentDetailsBean.DataBean) getIntent().getSerializableExtra("DATA");

        if (paymentData != null) {
            // The amount is prefixed with the ¥ sign, e.g. a pay number of 100 shows as "¥100".
            tvMoeny.setText("¥" + paymentData.getPayNum());
            tvBankNum.setText(paymentData.getAccount());
            tvWay.setText(paymentData.getCome());
            tvTxTime.setText(paymentData.getStartDate());

            // Codes 1 and 3 get the same success image and text, and code 2 gets the error image.
            // Codes 4 and 5 share the in-progress image but show different texts. Any other code
            // leaves the image and status text as the layout set them.
            if (paymentData.getStatus() == 1) {
                ivImage.setImageResource(R.mipmap.jyxq_succress);
                tvStateMemo.setText("提现成功");
            } else if (paymentData.getStatus() == 2) {
                ivImage.setImageResource(R.mipmap.jyxq_error);
                tvStateMemo.setText("提现申请失败");
            } else if (paymentData.getStatus() == 3) {
                ivImage.setImageResource(R.mipmap.jyxq_succress);
                tvStateMemo.setText("提现成功");
            } else if (paymentData.getStatus() == 4) {
                ivImage.setImageResource(R.mipmap.jyxq_ing);
                tvStateMemo.setText("提现进行中");
            } else if (paymentData.getStatus() == 5) {
                ivImage.setImageResource(R.mipmap.jyxq_ing);
                tvStateMemo.setText("提现审核中");
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields against this activity's views once super.onCreate has run.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener2() {


    }

}
