package com.zennorel.masterleague.utils;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zennorel.masterleague.activity.LookBigImageViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered on a WebView as "imagelistener". The script that ImageClickWebViewClient puts into
 * the page calls openImage when an image is tapped, and the full-screen viewer opens at it.
 */
public class ImageClickJsInterface {
    private final Activity activity;
    private final List<String> imageUrls;

    public ImageClickJsInterface(Activity activity, List<String> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    /**
     * @param src   the src of the tapped img
     * @param index its position among the page's img tags, used when src is not in the list
     */
    @JavascriptInterface
    public void openImage(String src, int index) {
        ArrayList<String> dataList = new ArrayList<>();
        if (imageUrls != null) {
            for (String url : imageUrls) {
                dataList.add(ImageUrlUtils.formatImageUrl(url));
            }
        }
        int position = dataList.indexOf(ImageUrlUtils.formatImageUrl(src));
        if (position < 0) {
            if (index >= 0 && index < dataList.size()) {
                position = index;
            } else {
                dataList.clear();
                dataList.add(ImageUrlUtils.formatImageUrl(src));
                position = 0;
            }
        }
        Intent intent = new Intent(activity, LookBigImageViewActivity.class);
        intent.putExtra("dataList", dataList);
        intent.putExtra("position", position);
        intent.putExtra("isShowLoad", true);
        activity.startActivity(intent);
    }
}
