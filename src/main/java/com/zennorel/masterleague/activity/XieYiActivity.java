/*
 * Shows a web page in a WebView. The page URL and a "from" tag both come from the launching
 * intent. The tag sets the title bar text, or hides the bar for "BANNER". The WebView runs with
 * JavaScript and DOM storage enabled, and certificate errors cancel the load. On destroy the
 * WebView is removed from its parent and destroyed.
 */
package com.zennorel.masterleague.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.view.TitleBar;

public class XieYiActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.title)
    TitleBar title;
    /**
     * Intent extra that selects the title; it may be null.
     */
    private String from;
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        // Both values are read in initView, so they come from the intent that started this
        // activity.
        url = getIntent().getStringExtra("url");
        from = getIntent().getStringExtra("from");

        // Calling equals on the literal keeps a null "from" from throwing. An unknown or null tag
        // matches no branch, and the title bar then stays visible with no title set here.
        if ("REGISTER".equals(from)) {
            title.setCenterTitle("注册协议");
        } else if ("SERVICE".equals(from)) {
            title.setCenterTitle("隐私政策");
        }else if ("USERSERVICE".equals(from)) {
            title.setCenterTitle("用户协议");
        }else if ("ORIGINAL".equals(from)) {
            title.setCenterTitle("原创声明");
        }else if ("TOPUP".equals(from)) {
            title.setCenterTitle("充值协议");
        }else if ("BANNER".equals(from)) {
            title.setVisibility(View.GONE);
        }
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // MIXED_CONTENT_COMPATIBILITY_MODE exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode( WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebSettings webSettings = webView.getSettings();
        // Enabled for the loaded pages, which may rely on scripts and localStorage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();// reject pages with invalid certificates
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // Loads whatever URL the intent supplied.
        webView.loadUrl(url);

    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initListener2() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and the null assignment below together make the detach and destroy run at
        // most once.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }
}
