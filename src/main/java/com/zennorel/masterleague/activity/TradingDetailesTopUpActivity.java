/*
 * Shows the details of a top-up transaction passed in the intent extra "DATA". Status 2 shows the
 * failure text, the reason, an error icon and the error block, and hides tvLogin. Every other
 * status shows the success text and icon and shows tvLogin. A click on tvLogin reaches
 * onViewClicked, which closes the screen.
 */
package com.zennorel.masterleague.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.PaymentDetailsBean;
import com.zennorel.masterleague.view.DrawableCenterTextView;
import com.zennorel.masterleague.view.TitleBar;

public class TradingDetailesTopUpActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_state_memo)
    TextView tvStateMemo;
    @BindView(R.id.tv_top_up_moeny)
    TextView tvTopUpMoeny;
    @BindView(R.id.tv_moeny)
    TextView tvMoeny;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_error_info)
    TextView tvErrorInfo;
    @BindView(R.id.ll_eror_info)
    LinearLayout llErorInfo;
    @BindView(R.id.tv_login)
    DrawableCenterTextView tvLogin;

    /**
     * Read from the intent in initView. When it is null, all views keep their layout defaults.
     */
    private PaymentDetailsBean.DataBean paymentData;


    @Override
    protected void initView() {
        title.setCenterTitle("交易详情");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        paymentData = (PaymentDetailsBean.DataBean) getIntent().getSerializableExtra("DATA");
        if (paymentData != null){
            tvTopUpMoeny.setText(paymentData.getPayNum());
            // tvMoeny puts "¥" before the amount. For example, payNum 30 shows "¥30", and the
            // balance gets the "高手币" suffix.
            tvMoeny.setText("¥"+paymentData.getPayNum());
            tvYue.setText(paymentData.getCurrency()+"高手币");
            // Only status 2 counts as a failure. Any other value, including unexpected ones, takes
            // the success branch.
            if (paymentData.getStatus() == 2){//失败
                tvStateMemo.setText("充值失败");
                tvErrorInfo.setText(paymentData.getReason());
                ivImage.setImageResource(R.mipmap.top_up_erroe);
                // Each branch sets both tvLogin and llErorInfo, so exactly one of them is visible
                // whichever way the status goes.
                tvLogin.setVisibility(View.GONE);
                llErorInfo.setVisibility(View.VISIBLE);
            }else{
                tvStateMemo.setText("已充值");
                ivImage.setImageResource(R.mipmap.top_up_succress);
                tvLogin.setVisibility(View.VISIBLE);
                llErorInfo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call binds them from the window.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading_detailes_top_up;
    }

    @Override
    protected void initData() {

    }


    /**
     * Only tv_login is registered for this handler. Any other id would fall through the switch and
     * do nothing.
     */
    @OnClick(R.id.tv_login)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                finish();
                break;
        }
    }
}
