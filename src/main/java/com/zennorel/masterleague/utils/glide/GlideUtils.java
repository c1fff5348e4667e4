/*
 * Each createEngine call builds a new ImageEngine. Its loadImage hands the URL and the target view
 * to Glide, which loads the image into that view.
 */
package com.zennorel.masterleague.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Glide as the picture selector's image loader.
 */
public class GlideUtils {

    public static ImageEngine createEngine() {
        return new ImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                Glide.with(context).load(url).into(imageView);
            }
        };
    }
}
