/*
 * Fetches a reward rule from the server and shows its image in a WebView. initData sets up the
 * WebView and then starts the request. The callback hides the loading dialog in both outcomes and
 * shows the network layout only for one specific error text. On success it wraps the returned
 * image URL in a minimal HTML page.
 */
package com.zennorel.masterleague.activity;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.JiangPingRulesBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;

public class JiangPingRulesActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;

    private void requestRewardRule() {
        loadingDialog.showLoading();
        // Cleared so this GET carries no parameters left over from earlier requests.
        requestParams.clear();
        ProtocolHelp.getInstance(this).protocolHelp(requestParams, "/newUserSignup/getMasterRewardRule", ProtocolManager.HttpMethod.GET, JiangPingRulesBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String error, int type) {
                loadingDialog.dismissLoading();
                // Only this exact error text switches to the network layout; any other error
                // appears as a toast and the page stays as it was.
                if ("请检查网络连接".equals(error)) {
                    setNetworkLayoutVisible(true);
                } else {
                    ToastUtil.showInfoToast(error);
                }
            }

            @Override
            public void success(Object result) {
                loadingDialog.dismissLoading();
                setNetworkLayoutVisible(false);
                JiangPingRulesBean model = (JiangPingRulesBean) result;
                // A null body or null data leaves the WebView empty and shows no error.
                if (model != null) {
                    JiangPingRulesBean.DataBean data = model.getData();
                    if (data != null) {
                        // The image is limited to the view's width, keeps its aspect ratio and is
                        // centred, with no page margin.
                        String bodyHTML = "<html><body style='margin:0;padding:0'><img style= max-width:100%;height:auto;margin:0 auto; display:block; src=" + data.getImgUrl() + "></body></html>";
                        // The markup loads as an inline page with no base URL, so the image URL
                        // has to be absolute to resolve.
                        webview.loadDataWithBaseURL(null, bodyHTML, "text/html", "utf-8", null);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jiangping_rules;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // On API levels above LOLLIPOP, the WebView is allowed to mix secure and insecure content
        // in one page.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Network image loading is left on, since the page's only content is one remote image.
        webview.getSettings().setBlockNetworkImage(false);
        // The request starts only after the WebView settings above are in place.
        requestRewardRule();
    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
