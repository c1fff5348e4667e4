/*
 * Stand-in for PictureSelector (com.luck.picture.lib): the image loader handed to the
 * gallery (the app's GlideUtils.createEngine()).
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}
