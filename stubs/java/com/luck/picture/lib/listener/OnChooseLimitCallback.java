/*
 * Stand-in for PictureSelector (com.luck.picture.lib): told when a pick goes past a limit.
 */
package com.luck.picture.lib.listener;

import android.content.Context;

public interface OnChooseLimitCallback {

    void onChooseLimit(Context context, String title);
}
