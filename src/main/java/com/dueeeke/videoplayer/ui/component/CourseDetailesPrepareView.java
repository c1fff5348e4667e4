package com.dueeeke.videoplayer.ui.component;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zennorel.masterleague.R;

/**
 * The cover of the course detail player: the course cover with its more button (iv_more).
 */
public class CourseDetailesPrepareView extends CoursePrepareView {

    public CourseDetailesPrepareView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_prepare_view_course_detailes;
    }
}
