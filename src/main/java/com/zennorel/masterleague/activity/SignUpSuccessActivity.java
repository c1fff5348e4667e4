/*
 * Shows the result of a successful sign-up from a SignUpSuccessfulBean passed as the Serializable
 * "data" extra. initData copies the name, price, nickname and phone into text views and loads the
 * contact image URL into an image view with Glide. It keeps the bean's data for later clicks. The
 * two bottom links open the sign-up history list and, when data was received, an account-details
 * screen keyed by its signUpId. The title bar offers back and share.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.SignUpSuccessfulBean;
import com.zennorel.masterleague.view.ShareDialog;
import com.zennorel.masterleague.view.TitleBar;

public class SignUpSuccessActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_state_memo)
    TextView tvStateMemo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_moeny)
    TextView tvMoeny;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    @BindView(R.id.tv_lishijilu)
    TextView tvLishijilu;
    @BindView(R.id.tv_detaile)
    TextView tvDetaile;
    private Intent intent;
    /**
     * Set in initData; it stays null when the extra or its data is missing, and then the details
     * link does nothing.
     */
    private SignUpSuccessfulBean.DataBean dataBean;
    private SignUpSuccessfulBean successfulBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up_success;
    }

    @Override
    protected void initView() {
        title.setCenterTitle("报名结果");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.getmImgBtnRight().setImageResource(R.mipmap.share);
        title.setRightImgListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only constructs a ShareDialog with this activity; nothing here keeps a reference
                // to it.
                new ShareDialog(SignUpSuccessActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        SignUpSuccessfulBean resultBean = (SignUpSuccessfulBean) intent.getSerializableExtra("data");
        successfulBean=resultBean;
        if(resultBean!=null){
            SignUpSuccessfulBean.DataBean dataBean1 = resultBean.getData();
            this.dataBean=dataBean1;
            if(dataBean1!=null){
                tvName.setText(dataBean1.getAnotherName());
                double price1=dataBean1.getPrice();
                // A positive price shows as a currency sign plus the number, and zero or a
                // negative price shows the free label instead. The value is a double, so 12.5
                // displays as "¥ 12.5" and a whole 20 as "¥ 20.0".
                tvMoeny.setText(price1>0?  "¥ "+price1:"免费");
                tvNickName.setText(dataBean1.getNick());
                tvPhone.setText(dataBean1.getPhone());
                Glide.with(this).load(dataBean1.getContacturl()).into(ivErweima);
            }
        }

    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_lishijilu, R.id.tv_detaile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_lishijilu:
                intent=new Intent(this,SelectiveSignUpRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_detaile:
                // Without data there is no signUpId to pass, so the click is ignored.
                if(dataBean==null){
                    break;
                }
                intent=new Intent(this,ParticipatingAccountDetailesActivity.class);
                // The extra key here is "signUpId", unlike the "ID" key that
                // SignUpRecordDetailesActivity reads.
                intent.putExtra("signUpId",dataBean.getSignUpId());
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
