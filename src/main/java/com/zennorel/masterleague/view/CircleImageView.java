package com.zennorel.masterleague.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ImageView drawn as a circle (an ellipse in a view that is not square), e.g. for avatars.
 */
public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float getCornerRadius(int width, int height) {
        return Math.max(width, height) / 2f;
    }
}
