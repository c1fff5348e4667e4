/*
 * Fetches sign-up share content from the server as soon as it is built and, on success, opens a
 * bottom sheet with two share targets and a cancel button. A loading dialog covers the request,
 * and a failure shows the server message as a toast. Each target first checks that its app is
 * installed, then sends a web link through the Umeng share SDK and closes the sheet; the share
 * callbacks only log.
 */
package com.zennorel.masterleague.view;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.SignUpShareBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ShareDialog {

    private AlertDialog dialog;

    private final LoadingDialog loadingDialog;

    /**
     * Cleared before each request; the share request sends no parameters.
     */
    protected Map<String, String> params = new HashMap<>();

    private Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
        // Assigned before requestShareInfo, which shows it right away.
        this.loadingDialog = new LoadingDialog(activity);
        requestShareInfo();
    }

    /**
     * Given to every share; it logs start, cancel and error and ignores the result.
     */
    UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onCancel(SHARE_MEDIA media) {
            Log.e("lcl", "onStart: 分享取消");
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable throwable) {
            Log.e("lcl", "onStart: 分享失败");
        }

        @Override
        public void onStart(SHARE_MEDIA media) {
            Log.e("lcl", "onStart: 分享开始");
        }

        @Override
        public void onResult(SHARE_MEDIA media) {
        }

    };

    /**
     * 链接分享
     *
     * @param imgUrl      分享图标
     * @param httpUrl     H5地址
     * @param text        分享标题
     * @param desp        描述文本
     * @param listener    分享监听
     * @param share_media 分享平台
     */
    private void shareWebLink(final String imgUrl, String httpUrl, String text, String desp, UMShareListener listener, SHARE_MEDIA share_media) {
        // Builds a link card with title, description and a thumbnail from imgUrl, then shares it
        // to the one platform passed in.
        UMWeb umWeb = new UMWeb(httpUrl);
        UMImage umImage = new UMImage(activity, imgUrl);
        umWeb.setTitle(text);
        umWeb.setThumb(umImage);
        umWeb.setDescription(desp);
        new ShareAction(activity)
                .setPlatform(share_media)
                .withMedia(umWeb)
                .setCallback(listener)
                .share();
    }

    private void showShareDialog(SignUpShareBean.DataBean dataBean) {
        dialog = new AlertDialog.Builder(activity, R.style.Dialog_Transparent_Theme).create();
        // show() comes before setting the layout because an AlertDialog installs its own content
        // on first show and would overwrite a layout set earlier.
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_share_sign);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // Pins the sheet to the bottom at full width and content height.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Clearing these flags and requesting a visible soft keyboard let views in the sheet take
        // focus and text input.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // tv1 shares to WEIXIN and tv2 to WEIXIN_CIRCLE, each with the same fields of dataBean.
        dialog.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    shareWebLink(dataBean.getImg(), dataBean.getUrl(), dataBean.getTitle(), dataBean.getIntroduce(), shareListener, SHARE_MEDIA.WEIXIN);
                    dialog.dismiss();
                } else {
                    // When the app is missing the sheet stays open and a toast asks the user to
                    // install it.
                    ToastUtil.showInfoToast("应用未安装,请先安装应用!");
                }
            }
        });
        dialog.findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    shareWebLink(dataBean.getImg(), dataBean.getUrl(), dataBean.getTitle(), dataBean.getIntroduce(), shareListener, SHARE_MEDIA.WEIXIN_CIRCLE);
                    dialog.dismiss();
                } else {
                    ToastUtil.showInfoToast("应用未安装,请先安装应用!");
                }

            }
        });
        dialog.findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Can be called again; each call shows the loading dialog, sends a GET to the sign-up share
     * path and, on success, builds a new sheet that replaces the dialog field.
     */
    public void requestShareInfo() {
        loadingDialog.showLoading();
        params.clear();
        ProtocolHelp.getInstance(activity).protocolHelp(params, "/newUserSignup/signUpShare", ProtocolManager.HttpMethod.GET, SignUpShareBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                loadingDialog.hideLoading();
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object result) {
                loadingDialog.hideLoading();
                SignUpShareBean signUpShareBean = (SignUpShareBean) result;
                // The loading dialog is hidden on both paths first; a null bean or null data ends
                // with no sheet and no message.
                if (signUpShareBean != null) {
                    SignUpShareBean.DataBean data = signUpShareBean.getData();
                    if (data != null) {
                        showShareDialog(data);
                    }
                }
            }
        });
    }

}
