/*
 * Shows a web page, given by the URL passed to the constructor, in a WebView that fills the
 * fragment's layout. Views are bound in onCreateView, and the page is configured and loaded once
 * in onViewReady. The WebView is destroyed before the bindings are released.
 */
package com.zennorel.masterleague.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseFragment;

@SuppressLint("ValidFragment")
public class SignUpDeatilesDetailesFragment extends BaseFragment{
    Unbinder unbinder;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Address loaded in onViewReady; only the constructor sets it.
     */
    String url;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sign_up_detailes_detailes;
    }

    public SignUpDeatilesDetailesFragment(String url){
        this.url = url;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // This must run before unbind, because unbind sets webview to null.
        webview.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    protected void reloadData() {

    }

    @Override
    protected void onViewReady() {
        // Mixed content is allowed only on versions above Lollipop.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.getSettings().setBlockNetworkImage(false);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Overview mode together with a wide viewport scales the page to fit the screen width.
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.loadUrl(url);
    }

    /**
     * Nothing happens here because the page is loaded once in onViewReady.
     */
    @Override
    protected void lazyLoad() {

    }
}
