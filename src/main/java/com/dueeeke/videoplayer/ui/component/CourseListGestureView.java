package com.dueeeke.videoplayer.ui.component;

import android.content.Context;

/**
 * The app's swipe feedback of the course lists: the player's GestureView.
 */
public class CourseListGestureView extends GestureView {

    public CourseListGestureView(Context context) {
        super(context);
    }
}
