package com.dueeeke.videoplayer.ui.component;

import android.content.Context;
import android.view.LayoutInflater;

import com.zennorel.masterleague.R;

/**
 * The completion overlay of the course detail player, with its more button (iv_more).
 */
public class CourseDetailesCompleteView extends CompleteView {

    public CourseDetailesCompleteView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dkplayer_layout_complete_view_course_detailes, this, true);
    }
}
