package com.zennorel.masterleague.utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * When a page has loaded, gives each of its images a click handler that calls
 * imagelistener.openImage(src, index) (see ImageClickJsInterface).
 */
public class ImageClickWebViewClient extends WebViewClient {
    private static final String SCRIPT = "javascript:(function(){"
            + "var imgs=document.getElementsByTagName('img');"
            + "for(var i=0;i<imgs.length;i++){(function(index){"
            + "imgs[index].onclick=function(){window.imagelistener.openImage(this.src,index);};"
            + "})(i);}})()";

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.getSettings().setJavaScriptEnabled(true);
        view.loadUrl(SCRIPT);
    }
}
