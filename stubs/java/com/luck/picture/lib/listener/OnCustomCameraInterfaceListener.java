/*
 * Stand-in for PictureSelector (com.luck.picture.lib): replaces the gallery's camera button.
 */
package com.luck.picture.lib.listener;

import android.content.Context;

import com.luck.picture.lib.config.PictureSelectionConfig;

public interface OnCustomCameraInterfaceListener {

    void onCameraClick(Context context, PictureSelectionConfig config, int type);
}
