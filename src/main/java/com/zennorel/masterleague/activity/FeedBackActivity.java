/*
 * Collects a free-text message and posts it to the server. initView wires the title bar's back
 * button and a text watcher that keeps the character counter and the submit button's enabled state
 * in step with the input. The submit click reaches submitMessage, which shows the inherited
 * loading dialog, refills the inherited paramMap with the trimmed text and posts it through
 * ProtocolHelp. Both callbacks dismiss the dialog; only success also closes the activity.
 */
package com.zennorel.masterleague.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.SendSMSBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.TitleBar;

/**
 * 留言: a message to the platform, for instance about a qualification missing from the master
 * application's list. Submitting is possible once the text is not blank.
 */
public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        title.setCenterTitle("留言");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts disabled because the watcher has not run yet for the initially empty field.
        tvSubmit.setEnabled(false);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the untrimmed length, so "  ab" reads "4/200", while the enable
                // check below trims the text.
                tvNum.setText(s.length() + "/200");
                // Whitespace-only input keeps submit disabled, so the button cannot send an empty
                // content value.
                tvSubmit.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener2() {

    }

    /*
     * *提交留言*/
    public void submitMessage() {
        loadingDialog.show();
        // paramMap is shared, inherited state, so it is cleared first to keep keys from any
        // earlier request out of this one.
        paramMap.clear();
        paramMap.put("content", etContent.getText().toString().trim());
        // SendSMSBean only tells the helper how to parse the reply; success ignores the parsed
        // object.
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/CpLeavingMessage/insertCpLeavingMessage", ProtocolManager.HttpMethod.POST, SendSMSBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String error, int code) {
                loadingDialog.dismiss();
                ToastUtil.showInfoToast(error);
            }

            @Override
            public void success(Object object) {
                loadingDialog.dismiss();
                ToastUtil.showSuccessToast("留言成功");
                finish();
            }
        });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        submitMessage();
    }
}
