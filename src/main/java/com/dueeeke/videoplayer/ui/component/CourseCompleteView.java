package com.dueeeke.videoplayer.ui.component;

import android.content.Context;

/**
 * The app's completion overlay of the course lists: the player's CompleteView (a tap plays the
 * course again).
 */
public class CourseCompleteView extends CompleteView {

    public CourseCompleteView(Context context) {
        super(context);
    }
}
