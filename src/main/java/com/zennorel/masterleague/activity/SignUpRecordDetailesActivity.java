/*
 * Shows the details of one sign-up record. initView reads the record ID from the "ID" intent
 * extra, and initData then fetches details from "/userSignup/getSignUpDetails" and fills the views
 * according to a status code. The status also sets the label of the bottom button. The click
 * handler reads that label back to choose between opening SignupSelectActivity and closing this
 * screen, so the label doubles as state. Views are bound in onCreate through ButterKnife.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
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
import com.zennorel.masterleague.bean.SignUpRecordDetailesBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.DrawableCenterTextView;
import com.zennorel.masterleague.view.TitleBar;

public class SignUpRecordDetailesActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_state_memo)
    TextView tvStateMemo;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_moeny)
    TextView tvMoeny;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_select_team)
    TextView tvSelectTeam;
    @BindView(R.id.tv_sign_state)
    TextView tvSignState;
    @BindView(R.id.tv_error_info)
    TextView tvErrorInfo;
    @BindView(R.id.tv_ok)
    DrawableCenterTextView tvOk;
    @BindView(R.id.ll_error_info)
    LinearLayout llErrorInfo;
    /**
     * Record ID read from the "ID" extra; it is null when the extra is absent and is sent as-is as
     * the userSignupID parameter.
     */
    private String signUpId;
    /**
     * Holds the last intent built by onViewClicked; initView reads the incoming intent through its
     * own local variable instead.
     */
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up_record_detailes;
    }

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
        Intent intent=getIntent();
        signUpId=intent.getStringExtra("ID");
    }


    public void loadRecordDetails(){
        loadingDialog.showLoading();
        // paramMap is shared through the base class, so it is cleared first; otherwise keys from
        // an earlier request would be sent along with userSignupID.
        paramMap.clear();
        paramMap.put("userSignupID",signUpId);
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/userSignup/getSignUpDetails", ProtocolManager.HttpMethod.GET, SignUpRecordDetailesBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String respondThrowable, int id) {
                loadingDialog.hideLoading();
                if ("请检查网络连接".equals(respondThrowable)) {
                    setNetworkLayoutVisible(true);
                } else {
                    ToastUtil.showInfoToast(respondThrowable);
                }
            }

            @Override
            public void success(Object o) {
                // A reply hides the network layout first, in case an earlier failed call had shown
                // it.
                setNetworkLayoutVisible(false);
                loadingDialog.hideLoading();
                SignUpRecordDetailesBean ndetailesBean= (SignUpRecordDetailesBean) o;
                // A null bean or null data leaves every view as the layout defines it.
                if(ndetailesBean!=null){
                    SignUpRecordDetailesBean.DataBean dataBean = ndetailesBean.getData();
                    if(dataBean!=null){
                        // The price value is written followed directly by a fixed unit suffix.
                        tvMoeny.setText(dataBean.getPrice() + "高手币");
                        tvType.setText(dataBean.getTransactionType());
                        tvSelectTeam.setText(dataBean.getStage());
                        // Status 1 hides the error block and sets the success texts and image.
                        // Status 2 shows the error block with the server's reason and relabels the
                        // button with the text onViewClicked treats as a request to sign up again.
                        // Any other status leaves these views unchanged.
                        if(dataBean.getStatus()==1){
                            llErrorInfo.setVisibility(View.GONE);
                            tvSignState.setText("报名成功");
                            tvStateMemo.setText("报名成功");
                            ivImage.setImageResource(R.mipmap.jyxq_succress);
                            tvOk.setText("好的谢谢");
                        }else if(dataBean.getStatus()==2){
                            llErrorInfo.setVisibility(View.VISIBLE);
                            tvSignState.setText("报名失败");
                            tvStateMemo.setText("报名失败");
                            tvErrorInfo.setText(dataBean.getReason());
                            ivImage.setImageResource(R.mipmap.jyxq_error);
                            tvOk.setText("申请报名");
                        }
                    }
                }
            }

        });
    }

    @Override
    protected void initData() {
        loadRecordDetails();
    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
              // The choice rests on the button's current label. The status-2 label opens
              // SignupSelectActivity. Any other label closes this screen, including the layout
              // default left in place when no status branch ran.
              String txt=  tvOk.getText().toString().trim();
                if("申请报名".equals(txt)){
                intent=new Intent(this,SignupSelectActivity.class);
                startActivity(intent);
                }else {
                    finish();
                }
                break;
        }
    }
}
