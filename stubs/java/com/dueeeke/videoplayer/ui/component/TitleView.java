/*
 * Stand-in for DKVideoPlayer's TitleView: the video's title at the top, shown with the controls.
 */
package com.dueeeke.videoplayer.ui.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import android.view.animation.Animation;

public class TitleView extends BaseComponentView {
    private final TextView titleText;

    public TitleView(Context context) {
        super(context);
        setVisibility(GONE);
        titleText = new TextView(context);
        titleText.setSingleLine(true);
        addView(titleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Shows even outside fullscreen, unlike DKVideoPlayer's TitleView, which appears only in
     * fullscreen.
     */
    @Override
    public void show(Animation anim) {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide(Animation anim) {
        setVisibility(GONE);
    }
}
