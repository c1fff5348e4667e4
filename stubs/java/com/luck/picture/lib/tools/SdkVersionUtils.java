/*
 * Stand-in for PictureSelector (com.luck.picture.lib): platform version checks.
 */
package com.luck.picture.lib.tools;

import android.os.Build;

public final class SdkVersionUtils {

    /**
     * Android 10 (Q) or later.
     */
    public static boolean checkedAndroid_Q() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
