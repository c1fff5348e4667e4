/*
 * Shows the details of a spending transaction passed as a PaymentDetailsBean.DataBean in the
 * intent extra "DATA". initView fills in the amount, time and balance, puts a minus sign before
 * the amount, and then picks one of two presentations. An entry whose type contains "打赏" shows the
 * counterpart's avatar and nickname. Any other entry hides the avatar and shows the payment
 * source. If the extra is absent, only the title bar is set up.
 */
package com.zennorel.masterleague.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.PaymentDetailsBean;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.TitleBar;

public class TradingDetailesConsumptionActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_state_memo)
    TextView tvStateMemo;
    @BindView(R.id.tv_monery)
    TextView tvMonery;
    @BindView(R.id.tv_pay_moeny)
    TextView tvPayMoeny;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_dashang)
    TextView tvDashang;
    @BindView(R.id.civ_image)
    CircleImageView civImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_pay_text)
    TextView tvPayText;


    /**
     * Read from the intent in initView. When it is null, the detail views keep their layout
     * defaults.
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
        // The extra must be a DataBean. A Serializable of another class throws ClassCastException
        // at this cast.
        paymentData = (PaymentDetailsBean.DataBean) getIntent().getSerializableExtra("DATA");
        if (paymentData != null){
            // Amounts and the balance get the "高手币" suffix. For example, payNum 50 shows "50高手币"
            // here and "-50" in tvMonery.
            tvPayMoeny.setText(paymentData.getPayNum()+"高手币");
            tvTime.setText(paymentData.getStartDate());
            tvYue.setText(paymentData.getCurrency()+"高手币");
            tvMonery.setText("-"+paymentData.getPayNum());
            // Chooses the branch by substring match on the type. getType() must not be null, or
            // contains throws NullPointerException. Both branches show the type text itself in
            // tvStateMemo.
            if (paymentData.getType().contains("打赏")){
                tvPayText.setText("打赏金额");
                tvStateMemo.setText(paymentData.getType());
                tvDashang.setText("打赏给");

                civImage.setVisibility(View.VISIBLE);
                // Glide loads the avatar asynchronously. touxiang_mr is shown while loading and
                // stays if the load fails.
                Glide.with(this).load(paymentData.getHeadPortrait()).apply(new RequestOptions().placeholder(R.mipmap.touxiang_mr).error(R.mipmap.touxiang_mr)).into(civImage);
                tvName.setText(paymentData.getUsernick());
            }else{
                tvPayText.setText("支付金额");
                tvStateMemo.setText(paymentData.getType());
                // GONE rather than INVISIBLE, so the hidden avatar takes no space next to the
                // source text.
                civImage.setVisibility(View.GONE);
                tvDashang.setText("支付来源");
                tvName.setText(paymentData.getCome());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading_detailes_comsumption;
    }

    @Override
    protected void initData() {

    }

}
