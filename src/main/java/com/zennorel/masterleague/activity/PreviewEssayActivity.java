/*
 * Previews an essay draft before it is published. initView reads the draft from intent extras, and
 * initData uses them to show the title, an optional cover and the HTML content with a style prefix
 * in a WebView. It then loads the logged-in user's avatar and nickname for the header. Tapping the
 * cover opens a large-image viewer over the cover and the content images, and "continue editing"
 * just closes the page. Sending posts the draft as JSON to /article/articlePublish; on success it
 * posts an EventBus message and shows a full-screen success dialog that closes the page.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.SuccessfulBean;
import com.zennorel.masterleague.bean.UserInfoBean;
import com.zennorel.masterleague.bean.data.CreateEssayData;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.ImageClickJsInterface;
import com.zennorel.masterleague.utils.ImageClickWebViewClient;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.ImageUrlUtils;
import com.zennorel.masterleague.utils.TaskState;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * description :文章预览
 */
public class PreviewEssayActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.con_civ_image)
    CircleImageView conCivImage;
    @BindView(R.id.con_tv_name)
    TextView conTvName;
    @BindView(R.id.con_tv_time)
    TextView conTvTime;
    @BindView(R.id.iv_cover)
    RoundImageView ivCover;
    @BindView(R.id.pb_web_base)
    ProgressBar pbWebBase;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.LinearLayout2)
    LinearLayout LinearLayout2;
    @BindView(R.id.tv_continue_edit)
    TextView tvContinueEdit;
    @BindView(R.id.tv_send_essay)
    TextView tvSendEssay;
    private int essayId;
    private String essayTitle;
    private String essayContent,fromPage;
    private int isOriginal,isCoverTop;
    private String tagTypeIds;
    private String coverPath;
    /**
     * The cover path followed by the image URLs found in the content; built in initData and used
     * by the cover click and the WebView image bridge.
     */
    private List<String> imageUrls;

    private UserInfoBean userInfo;
    private UserInfoBean.UserBean user;
    /**
     * Topic entries from the intent; publishEssay removes the empty ones in place before sending.
     */
    private ArrayList<String> topicJsonStrs;


    /**
     * Prepended to the essay HTML so the WebView renders every element justified, with fixed line
     * height, letter spacing and colour, and 16px text for p, a, div and pre.
     */
    public static final String HTML_STYLE = "<style>* {text-align: justify;line-height:34px;letter-spacing:2px;margin-left:0;margin-right:0;color:#3B4859;} p {font-size:16px;} a {font-size:16px;} div {font-size:16px;} pre {font-size:16px;}}</style>";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before destroy, and the field is nulled so this
        // null check skips a repeated teardown.
        if (webview != null) {
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }
    }

    @Override
    protected void initView() {
        title.setTxtLeftIcon(R.mipmap.back);
        title.setCenterTitle("预览文章");
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        fromPage=intent.getStringExtra("FROM");
        // Missing "id" gives 0, which publishEssay treats as a new essay; missing "isCoverTop"
        // gives 1, which shows the cover.
        essayId = intent.getIntExtra("id",0);
        essayTitle = intent.getStringExtra("title");
        essayContent = intent.getStringExtra("content");
        isOriginal = intent.getIntExtra("isoriginal",0);
        isCoverTop=intent.getIntExtra("isCoverTop",1);
        tagTypeIds=intent.getStringExtra("tagtypeIds");
        coverPath=intent.getStringExtra("file");
        topicJsonStrs=intent.getStringArrayListExtra("topicjsonstr");
    }

    @Override
    protected void initData() {
        tvTitle.setText(essayTitle);
        // The cover is made visible and loaded only when isCoverTop is 1; otherwise ivCover keeps
        // the visibility set in its layout.
        if (isCoverTop==1){
            ivCover.setVisibility(View.VISIBLE);
        Glide.with(this).load(coverPath).apply(new RequestOptions().error(R.drawable.moren_bg)
                .placeholder(R.drawable.moren_bg))
                .into(ivCover); }

        WebSettings settings = webview.getSettings();
        // Mode 0 allows mixed content; the call is made only above API level 21.
        if (Build.VERSION.SDK_INT > 21) {
            webview.getSettings().setMixedContentMode(0);
        }
        webview.getSettings().setBlockNetworkImage(false);
        settings.setJavaScriptEnabled(true);
        // There is no base URL, so the page is rendered from the string alone, with HTML_STYLE in
        // front of the content.
        webview.loadDataWithBaseURL(null, HTML_STYLE + essayContent, "text/html", "utf-8", null);
        imageUrls = CommonUtils.extractImageUrls(essayContent,true);
        // The cover is put first so that the content images follow it in their order in the
        // content.
        imageUrls.add(0,coverPath);
        // The URL list is exposed to page scripts as "imagelistener", and ImageClickWebViewClient
        // is installed alongside it.
        webview.addJavascriptInterface(new ImageClickJsInterface(this,imageUrls),"imagelistener");
        webview.setWebViewClient(new ImageClickWebViewClient());
        loadUserInfo();
    }

    /**
     * 获取个人信息
     */
    public void loadUserInfo() {
        // paramMap is shared between requests, so it is cleared before this call adds only the
        // user id.
        paramMap.clear();
        paramMap.put("userid", Integer.toString(MyApplication.getInstance().getUserId()));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/user/getLoginUserInfo", ProtocolManager.HttpMethod.GET, UserInfoBean.class, new ProtocolHelp.HttpCallBack() {

            @Override
            public void fail(String msg, int code) {
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object o) {
                userInfo = (UserInfoBean) o;
                // The header is filled only when both the response and its user are non-null.
                if (userInfo!=null){
                   user=userInfo.getUser();
                   if (user!=null){
                       Glide.with(PreviewEssayActivity.this).load(user.getHeadPortrait())
                               .apply(new com.bumptech.glide.request.RequestOptions().error(R.mipmap.touxiang_mr)
                                       .placeholder(R.mipmap.touxiang_mr))
                               .into(conCivImage);
                       conTvName.setText(user.getUsernick());
                       // The time shown is the current device time, not a stored one, formatted
                       // "yyyy-MM-dd HH:mm" and followed by " · 来自Android".
                       java.text.DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                       Date date = new Date(System.currentTimeMillis());
                       conTvTime.setText(dateFormat.format(date) + " " + "·" + " " + "来自Android");
                   }
                }
            }
        });
    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_essay;
    }



    @OnClick({R.id.iv_cover,R.id.tv_continue_edit, R.id.tv_send_essay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cover:
                ArrayList<String> dataList =new ArrayList<>();
                // The viewer opens only when imageUrls has entries; each URL passes through
                // ImageUrlUtils.formatImageUrl, and the viewer starts at position 0, the cover.
                if (imageUrls!=null && imageUrls.size()>0){
                    for (String url:imageUrls) {
                        dataList.add(ImageUrlUtils.formatImageUrl(url));
                    }
                    Intent intent2 = new Intent(PreviewEssayActivity.this, LookBigImageViewActivity.class);
                    intent2.putExtra("dataList", dataList);
                    intent2.putExtra("position", 0);
                    intent2.putExtra("isShowLoad", true);
                    startActivity(intent2);
                }

                break;
            case R.id.tv_continue_edit:
                finish();
                break;
            case R.id.tv_send_essay:
                publishEssay();
                break;
        }
    }

    /**
     * 发布文章
     */
    public void publishEssay() {
        // The loading indicator is dismissed in both callbacks. The id is set only for a nonzero
        // essayId, and the task status only while TaskState.hasTask is true.
        loadingDialog.showLoading();
        CreateEssayData essayData = new CreateEssayData();
        if (essayId != 0) {
            essayData.setId(essayId);
        }
        if (TaskState.hasTask) {
            essayData.setTaskStatus(TaskState.taskStatus);
        }
        essayData.setTitle(essayTitle);
        essayData.setContent(essayContent);
        essayData.setIsoriginal(isOriginal);
        essayData.setIsCoverTop(isCoverTop);
        essayData.setTagclassifyIds(tagTypeIds);
        essayData.setFile(coverPath);
        // Iterates backwards so removing an entry does not shift the ones still to be checked;
        // e.g. ["a","","b",""] becomes ["a","b"]. topicJsonStrs must be non-null here.
        for (int index=topicJsonStrs.size()-1;index>=0;index--){
            if (TextUtils.isEmpty(topicJsonStrs.get(index))){
                topicJsonStrs.remove(index);
            }
        }
        // The remaining topics travel as a JSON array string inside the essay JSON.
        essayData.setTopicJSONStr(com.alibaba.fastjson.JSON.toJSONString(topicJsonStrs));
        ProtocolHelp.getInstance(this).protocolHelp(com.alibaba.fastjson.JSON.toJSONString(essayData), "/article/articlePublish", ProtocolManager.HttpMethod.POST, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                loadingDialog.dismissLoading();
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object o) {
                loadingDialog.dismissLoading();
                SuccessfulBean data = (SuccessfulBean) o;
                // Tells EventBus subscribers, through the from and to fields, that the essay was
                // published from this page.
                EventBusMsg eventBusMsg = new EventBusMsg();
                eventBusMsg.from = "PreviewEssayActivity";
                eventBusMsg.to = "SendEssayActivity";
                org.greenrobot.eventbus.EventBus.getDefault().post(eventBusMsg);
                if (TaskState.hasTask) {
                    ToastUtil.showInfoToast("发布一篇文章成功");
                    // Both task flags are cleared so that a later publish is not handled as part
                    // of the task.
                    TaskState.hasTask = TaskState.isFromTask = false;
                }

                showSendSuccessDialog();
            }
        });

    }

    private AlertDialog successDialog;

    /**
     * 发布成功弹窗
     */
    public void showSendSuccessDialog() {
        // The custom layout is set on the window after show(), because the dialog builds its own
        // content when it is first shown; the window is then stretched to full screen.
        successDialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        successDialog.show();
        successDialog.getWindow().setContentView(R.layout.layout_send_success);
        // Not cancelable, so only the two click handlers below close the dialog.
        successDialog.setCancelable(false);
        Window window = successDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 将属性设置给窗体
        window.setAttributes(params);
        // Clearing these flags lets the dialog window take focus and work with the soft keyboard.
        successDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        successDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View tv_look = successDialog.findViewById(R.id.tv_look);
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coming from the "EDIT" page it only closes; otherwise it also opens
                // AuditingActivity.
                if("EDIT".equals(fromPage)){
                }else{
                    startActivity(new Intent(PreviewEssayActivity.this, AuditingActivity.class));
                }
                successDialog.dismiss();
                finish();
            }
        });
        // Tapping ll_layout closes the dialog and the page without opening anything else.
        successDialog.findViewById(R.id.ll_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                successDialog.dismiss();
                finish();
            }
        });
    }
}
