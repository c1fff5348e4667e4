package com.zennorel.masterleague.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Small view animations.
 */
public class ViewAnimator {

    /**
     * Scales the view about its centre from (fromX, fromY) to (toX, toY).
     *
     * @param fillAfter keep the end scale once the animation is over
     */
    public static void scaleView(float fromX, float toX, float fromY, float toY, long duration, boolean fillAfter, View view) {
        ScaleAnimation animation = new ScaleAnimation(fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        animation.setFillAfter(fillAfter);
        view.startAnimation(animation);
    }
}
