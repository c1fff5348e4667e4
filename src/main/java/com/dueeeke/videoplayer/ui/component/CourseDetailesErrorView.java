package com.dueeeke.videoplayer.ui.component;

import android.content.Context;
import android.view.LayoutInflater;

import com.zennorel.masterleague.R;

/**
 * The error overlay of the course detail player, with its more button (iv_more).
 */
public class CourseDetailesErrorView extends ErrorView {

    public CourseDetailesErrorView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dkplayer_layout_error_view_course_detailes, this, true);
    }
}
