/*
 * Stand-in for Umeng U-Share's ShareAction, a share service that is not rebuilt: it collects the
 * platform and the link or image, and share() reports start and result to the listener without
 * handing anything to another app. Without a platform, or when the platform's app is not
 * installed (see UMShareAPI), it reports an error.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(com.umeng.socialize.media.UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedia(com.umeng.socialize.media.UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener == null) {
            return;
        }
        if (platform == null || media == null || !UMShareAPI.installed(platform)) {
            listener.onError(platform, new IllegalStateException("nothing to share, or no platform app"));
            return;
        }
        listener.onStart(platform);
        listener.onResult(platform);
    }
}
