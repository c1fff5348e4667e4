package com.dueeeke.videoplayer.ui.component;

import android.content.Context;

/**
 * The app's error overlay of the course lists: the player's ErrorView (a tap tries again).
 */
public class CourseErrorView extends ErrorView {

    public CourseErrorView(Context context) {
        super(context);
    }
}
