/*
 * Shows the sign-up details screen with two tabs, ll_selective and ll_through_train, and each tab
 * displays a web page whose URL comes from a list fetched from the server. initView sets up the
 * title bar, picks the starting tab from the "isSelective" intent extra and configures the
 * WebView. initData then sends two GET requests: one may open an image dialog that links to
 * ParticipatingAccountDetailesActivity, and the other fills dataList and loads the current tab's
 * page. The isSelective flag and dataList are shared between the request callbacks and
 * onViewClicked, which switches tabs, reloads the page and opens the sign-up screen that matches
 * the current tab.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.SignupIsSuccessBean;
import com.zennorel.masterleague.bean.SignupSelectSoloBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.ShareDialog;
import com.zennorel.masterleague.view.TitleBar;

import java.util.List;

/**
 * 选拔赛报名详情
 */

public class MasterSelectiveSignUpDeatilesActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.ll_selective)
    LinearLayout llSelective;
    @BindView(R.id.tv_selective)
    TextView tvSelective;
    @BindView(R.id.ll_through_train)
    LinearLayout llThroughTrain;
    @BindView(R.id.tv_through_train)
    TextView tvThroughTrain;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.btn_sign_record)
    Button btnSignRecord;
    /**
     * Current tab. true means index 0 of dataList and the ll_selective tab, false means index 1
     * and the ll_through_train tab. The list callback and the tv_sign button both read it, and the
     * initial true is replaced in initView.
     */
    private boolean isSelective = true;
    private AlertDialog dialog;
    /**
     * Shared by every navigation path in this class. Each path assigns a new Intent right before
     * starting it, so no extras carry over from an earlier click.
     */
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_selective_sign_up_detailes;
    }

    @Override
    protected void initView() {
        title.setCenterTitle("选培赛报名");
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
                new ShareDialog(MasterSelectiveSignUpDeatilesActivity.this);
            }
        });

        // The extra overrides the field's initial value. Because the default passed here is false,
        // a caller that omits the extra opens the screen on the ll_through_train tab.
        isSelective = getIntent().getBooleanExtra("isSelective", false);
        // A tab's state is shown by setSelected on its container and its label, one pair on and
        // the other off. The same four calls are repeated in both tab cases of onViewClicked, so a
        // change to how tabs look must be made in all three places.
        if (isSelective) {
            llSelective.setSelected(true);
            tvSelective.setSelected(true);
            llThroughTrain.setSelected(false);
            tvThroughTrain.setSelected(false);
            tvSign.setText("免费报名");
        } else {
            llSelective.setSelected(false);
            tvSelective.setSelected(false);
            llThroughTrain.setSelected(true);
            tvThroughTrain.setSelected(true);
            tvSign.setText("我要报名");
        }
        WebSettings ws = webview.getSettings();
        // setMixedContentMode exists only from API 21, hence the version check. Older devices keep
        // their default mixed-content behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            ws.setMixedContentMode(ws.MIXED_CONTENT_ALWAYS_ALLOW); //  MIXED_CONTENT_ALWAYS_ALLOW    这种方式会加载http和https
        }
        ws.setBlockNetworkImage(false);//　设置WebView是否从网络上加载图片资源()
        // Wide viewport plus overview mode zoom the page out to its full width on load, and
        // single-column layout fits content to the view's width.
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);

        webview.setHorizontalScrollBarEnabled(false);//水平不显示垂直不显示
        webview.setVerticalScrollBarEnabled(false);
    }

    @Override
    protected void initData() {

        // The two requests do not depend on each other. Each clears the shared paramMap first, so
        // neither sends parameters left from an earlier call, and both send none.
        loadLookStatus();
        loadSelectList();
    }

    /**
     * When the server returns a non-null data object, its image URL and sign-up id are passed to
     * showJinjiDialog, so the dialog appears only in that case. A failure is ignored without any
     * message.
     */
    private void loadLookStatus() {

        paramMap.clear();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/newUserSignup/isLook",
                ProtocolManager.HttpMethod.GET, SignupIsSuccessBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void success(Object obj) {
                        SignupIsSuccessBean signupStatusBean = (SignupIsSuccessBean) obj;
                        if (signupStatusBean != null) {
                            SignupIsSuccessBean.DataBean data = signupStatusBean.getData();
                            if (data != null)
                                showJinjiDialog(data.getImgUrl(), data.getSignUpId());
                        }
                    }

                    @Override
                    public void fail(String error, int ret) {
                    }
                });
    }
//获取选拔赛报名列表
    private void loadSelectList() {

        // The loading dialog is shown before the call and dismissed in both the success and
        // failure callbacks, so it cannot stay on screen after either outcome.
        loadingDialog.show();
        paramMap.clear();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/newUserSignup/selectCompeteChoice", ProtocolManager.HttpMethod.GET
                , SignupSelectSoloBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void success(Object obj) {
                        loadingDialog.dismiss();
                        // A successful reply hides the network layout that an earlier failed call
                        // may have shown.
                        setNetworkLayoutVisible(false);
                        SignupSelectSoloBean bean = (SignupSelectSoloBean) obj;

                        if (bean != null) {
                            // The list is kept so tab clicks and the sign button can use it
                            // without another request. The element index follows isSelective: true
                            // loads get(0), false loads get(1). The webview check skips loading
                            // once onDestroy has set the field to null.
                            dataList = bean.getData();
                            if (dataList != null && webview != null) {
                                webview.loadUrl(dataList.get(isSelective ? 0 : 1).getDetailpicture());
                            }
                        }
                    }

                    @Override
                    public void fail(String error, int ret) {
                        loadingDialog.dismiss();
                        // Only an error equal to this exact text shows the network layout. Any
                        // other error text is shown as a toast.
                        if ("请检查网络连接".equals(error)) {
                            setNetworkLayoutVisible(true);
                        } else {
                            ToastUtil.showInfoToast(error);
                        }
                    }
                });

    }

    @Override
    protected void initListener2() {

    }
    /**
     * Null until loadSelectList succeeds. Index 0 backs the ll_selective tab and index 1 backs the
     * ll_through_train tab.
     */
    private List<SignupSelectSoloBean.DataBean> dataList;
    @OnClick({R.id.btn_sign_record, R.id.ll_selective, R.id.ll_through_train, R.id.tv_sign})
    public void onViewClicked(View view) {
        // Branches on the id of the clicked view. The four cases match the ids listed in @OnClick.
        switch (view.getId()) {
            case R.id.btn_sign_record:
                //选拔赛报名记录
                intent = new Intent(this, SelectiveSignUpRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_selective:
                llSelective.setSelected(true);
                tvSelective.setSelected(true);
                llThroughTrain.setSelected(false);
                tvThroughTrain.setSelected(false);
                // If the list has not arrived yet, the tab still changes and the flag is set, but
                // no page loads here. The list callback later loads the page for whichever tab
                // isSelective names at that moment. clearCache(true) discards cached content,
                // including files on disk, before the new page loads.
                if(dataList != null){
                    webview.clearCache(true);
                    webview.loadUrl(dataList.get(0).getDetailpicture());
                }
                tvSign.setText("免费报名");
                isSelective = true;
                break;
            case R.id.ll_through_train:
                llSelective.setSelected(false);
                tvSelective.setSelected(false);
                llThroughTrain.setSelected(true);
                tvThroughTrain.setSelected(true);
                if(dataList != null){
                    webview.clearCache(true);
                    webview.loadUrl(dataList.get(1).getDetailpicture());
                }
                tvSign.setText("我要报名");
                isSelective = false;
                break;
            case R.id.tv_sign:

                // Only the ll_selective path needs the list, because it passes element 0 as the
                // "data" extra. When the list is still null or empty, break leaves the switch
                // without starting anything, while the other path opens its screen without the
                // list.
                if(isSelective){
                    // the list has not been loaded yet
                    if (dataList == null || dataList.isEmpty()) {
                        break;
                    }
                    //选拔赛报名
                    intent = new Intent(this, SelectiveSignUpDetailesActivity.class);
                    intent.putExtra("data",dataList.get(0));
                }else {
                    //直通车报名
                    intent = new Intent(this, ThroughTrainSignUpDetailesActivity.class);
                }
                startActivity(intent);
                break;
        }
    }

    public void showJinjiDialog(String photo, final String id) {
        // show() runs before setContentView on the dialog's window, so the dialog layout replaces
        // the default AlertDialog content instead of being replaced by it when the dialog is
        // shown.
        dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_sign_up_is_jinji);
        dialog.setCancelable(true);//设置返回可取消
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Wrap-content size with centered gravity makes the window take the layout's own size in
        // the middle of the screen.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//显示键盘

        // findViewById on the dialog finds this image because dialog_sign_up_is_jinji was set on
        // its window above.
        ImageView iv_image = (ImageView) dialog.findViewById(R.id.iv_image);

        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The id parameter is final so this listener can capture it. It is passed as the
        // "signUpId" extra, and the dialog closes after the new screen has been started.
        dialog.findViewById(R.id.tv_look_detailes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //报名详情
                intent = new Intent(MasterSelectiveSignUpDeatilesActivity.this,
                        ParticipatingAccountDetailesActivity.class);
                intent.putExtra("signUpId",id);
                startActivity(intent);
                dialog.dismiss();

            }
        });

        // Glide fetches the photo URL into the dialog's image, and with(this) ties that request to
        // this activity's lifecycle.
        Glide.with(this).load(photo).into(iv_image);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate means the @BindView fields are set only from this point on.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy. Nulling the field makes the list
        // callback's webview check skip loading if a reply arrives after destruction.
        webview.destroy();
        webview = null;
        super.onDestroy();
    }
}
