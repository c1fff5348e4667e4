package com.dueeeke.videoplayer.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.zennorel.masterleague.R;

/**
 * The cover of a course before it plays: the thumb, the course length (tv_course_time), the
 * mobile-data notice (message, shown when the player held back the start) and the pay layer
 * (pay_layout with tv_pay_message and tv_pay) that the screen shows for an unpaid course. A tap
 * starts playing unless the pay layer is up; the course lists set their own click instead.
 */
public class CoursePrepareView extends FrameLayout implements IControlComponent {
    /**
     * The player's state when it did not start because of mobile data.
     */
    private static final int STATE_START_ABORT = 8;

    protected ControlWrapper controlWrapper;
    private View payLayout;
    private View messageView;

    public CoursePrepareView(@NonNull Context context) {
        this(context, null);
    }

    public CoursePrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        payLayout = findViewById(R.id.pay_layout);
        messageView = findViewById(R.id.message);
        messageView.setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlWrapper != null && payLayout.getVisibility() != VISIBLE) {
                    controlWrapper.start();
                }
            }
        });
    }

    protected int getLayoutId() {
        return R.layout.dkplayer_layout_prepare_view_course;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void show(Animation anim) {
    }

    @Override
    public void hide(Animation anim) {
    }

    @Override
    public void adjustView(int orientation, int padding) {
    }

    /**
     * Shown while idle or preparing, and with the notice when the start was held back; hidden
     * once the course plays.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PREPARING:
                messageView.setVisibility(GONE);
                setVisibility(VISIBLE);
                break;
            case STATE_START_ABORT:
                messageView.setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
