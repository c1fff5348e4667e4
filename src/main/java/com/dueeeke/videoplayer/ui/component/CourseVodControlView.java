package com.dueeeke.videoplayer.ui.component;

import android.content.Context;

/**
 * The app's control bar of the course lists: the player's VodControlView.
 */
public class CourseVodControlView extends VodControlView {

    public CourseVodControlView(Context context) {
        super(context);
    }
}
