/*
 * Scales and fades ViewPager pages by their offset from centre, where 0 is the selected page and
 * ±1 is one page away.
 */
package com.zennorel.masterleague.view.bannerGallery;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MAX_SCALE = 1.0f;

    /**
     * The default of 1 keeps every page fully opaque, so only the scaling shows.
     */
    private float minAlpha = 1.0f;

    public ScalePageTransformer() {
    }

    public ScalePageTransformer(float alpha) {
        minAlpha = alpha;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
            page.setAlpha(minAlpha);
        } else if (position < 1) {
            // Scale runs linearly from 1.0 at centre to 0.85 at ±1. Position 0.5 gives 0.5 * 0.15
            // + 0.85 = 0.925, and with minAlpha 0.5 the alpha becomes 0.5 + 0.5 * 0.5 = 0.75.
            float scale = (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE) + MIN_SCALE;
            if (position > 0) {
                page.setTranslationX(-scale);
            } else if (position < 0) {
                page.setTranslationX(scale);
            }
            page.setScaleY(scale);
            page.setScaleX(scale);
            page.setAlpha(minAlpha + (1 - minAlpha) * (1 - Math.abs(position)));
        } else {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
            page.setAlpha(minAlpha);
        }
    }
}
