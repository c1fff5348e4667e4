/*
 * Stand-in for Umeng U-Share's UMShareAPI: tells whether a platform's app is installed, which is
 * only what a test's own call to setTestInstalled says ("not installed" otherwise), and accepts
 * the activity results the share flow would read (this stand-in starts no other app, so there are
 * none to read).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.Set;

public class UMShareAPI {
    private static UMShareAPI instance;
    private static final Set<SHARE_MEDIA> installed = EnumSet.noneOf(SHARE_MEDIA.class);

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** For tests only: whether the platform's app counts as installed from now on. */
    public static synchronized void setTestInstalled(SHARE_MEDIA platform, boolean isInstalled) {
        if (isInstalled) {
            installed.add(platform);
        } else {
            installed.remove(platform);
        }
    }

    static synchronized boolean installed(SHARE_MEDIA platform) {
        return installed.contains(platform);
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return installed(platform);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
