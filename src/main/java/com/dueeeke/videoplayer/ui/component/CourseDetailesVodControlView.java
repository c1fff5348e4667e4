package com.dueeeke.videoplayer.ui.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.zennorel.masterleague.R;

/**
 * The control bar of the course detail player: the course title, its length and two more
 * buttons (iv_more, iv_more2).
 */
public class CourseDetailesVodControlView extends VodControlView {
    private final TextView titleText;
    private final TextView totalTimeText;

    public CourseDetailesVodControlView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dkplayer_layout_vod_control_view_course_detailes, this, true);
        titleText = findViewById(R.id.title);
        totalTimeText = findViewById(R.id.total_time);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setTotalTime(String time) {
        totalTimeText.setText(time);
    }
}
