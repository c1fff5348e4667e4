/*
 * A control layer for a video player that overlays a caption (title plus expandable content), an
 * author row and a bottom bar with a play button, seek bar and time labels. The player pushes
 * events in through attach, onPlayStateChanged, onPlayerStateChanged and setProgress, and this
 * view calls back through the stored ControlWrapper to toggle play, seek and start or stop the
 * progress and fade-out timers. The view starts GONE and becomes visible only on play state 3,
 * which also starts progress refresh. Dragging the seek bar sets a tracking flag that blocks
 * progress updates until release, when it seeks and later swaps the thumb drawable.
 */
package com.zennorel.masterleague.view.dkplayui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.CenterTextView;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.ExpandableTextView;

public class DynamicDetailesVodControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * 标题
     */
    private String title = "";

    /**
     * Kept separately from the title so the caption can show either title plus content or content
     * alone when the two states switch.
     */
    private String content = "";

    private ExpandableTextView contentText;

    private TextView titleText;

    /**
     * Covers the view while the caption is expanded; shown and hidden together with the close view
     * and title text.
     */
    private View expandMask;

    /**
     * Public so code outside can reach these views; this class only looks them up and never fills
     * them.
     */
    public CircleImageView avatarImage;

    public TextView nameText;

    public TextView focusText;

    public TextView timeText;

    /**
     * Set by attach and used without null checks, so attach must run before any click, drag or
     * play-state callback that reaches it.
     */
    public ControlWrapper controlWrapper;

    /**
     * Read only on play state 3; when false the bottom bar stays hidden whatever the wrapper's
     * showing state is.
     */
    private boolean bottomEnabled = true;
    /**
     * 底部控制器容器
     */
    private RelativeLayout bottomContainer;

    private TextView totalTimeText;

    private TextView currTimeText;

    private LinearLayout timeLayout;

    private ImageView playButton;

    /**
     * 底部进度条
     */
    private SeekBar seekBar;
    /**
     * 动画
     */
    private AlphaAnimation showAnimation, hideAnimation;
    /**
     * 是否正在拖动进度条
     */
    private boolean tracking;

    public DynamicDetailesVodControlView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DynamicDetailesVodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DynamicDetailesVodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected int getLayoutId() {
        return R.layout.dkplayer_layout_vod_control_view_dynamic_detailes;
    }

    /**
     * Hidden until the player reports play state 3, so the controls never appear over an
     * unprepared video.
     */
    private void init(Context context) {
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        contentText = (ExpandableTextView) findViewById(R.id.tv_content);
        titleText = (TextView) findViewById(R.id.tv_title);
        expandMask = findViewById(R.id.view);
        avatarImage = (CircleImageView) findViewById(R.id.civ_image);
        nameText = (TextView) findViewById(R.id.tv_name);
        focusText = (TextView) findViewById(R.id.tv_focus_on);
        timeText = (TextView) findViewById(R.id.tv_time);
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_layout_bottom);
        final CenterTextView closeView = (CenterTextView) findViewById(R.id.ctv_close);
        final ImageView eyeCloseView = (ImageView) findViewById(R.id.iv_eye_close);
        final ImageView eyeOpenView = (ImageView) findViewById(R.id.iv_eye_open);

        bottomContainer = findViewById(R.id.bottom_container);
        bottomContainer.setOnClickListener(this);
        totalTimeText = findViewById(R.id.total_time);
        currTimeText = findViewById(R.id.curr_time);
        timeLayout = findViewById(R.id.ll_time_layout);
        playButton = findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);

        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        showAnimation = new AlphaAnimation(0f, 1f);
        showAnimation.setDuration(300);
        hideAnimation = new AlphaAnimation(1f, 0f);
        hideAnimation.setDuration(300);
        // With an empty contract string the expanded text gets no collapse link; collapsing goes
        // through the separate close view instead.
        contentText.setContractString("");
        contentText.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
            @Override
            public void onClick(StatusType status) {//自己去判断读取状态进行对应的操作
                // Expanded shows the title in its own view and the content alone; collapsed hides
                // the title view and prefixes it to the content, so the title never appears twice.
                if (status == StatusType.STATUS_EXPAND) {
                    expandMask.setVisibility(View.VISIBLE);
                    closeView.setVisibility(View.VISIBLE);
                    eyeCloseView.setVisibility(View.GONE);
                    titleText.setVisibility(View.VISIBLE);
                    contentText.setContent(content);
                    // Only the expand branch pushes the status back; the close view sets the
                    // contracted status itself.
                    contentText.setCurrStatus(status);

                } else {
                    expandMask.setVisibility(View.GONE);
                    closeView.setVisibility(View.GONE);
                    eyeCloseView.setVisibility(View.VISIBLE);
                    titleText.setVisibility(View.GONE);
                    contentText.setContent(title + content);

                }
            }
        });

        // An empty listener still makes the mask clickable, so taps on it are consumed instead of
        // reaching the views beneath.
        expandMask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The two eye buttons swap with each other: one hides the bottom info layout, the other
        // brings it back and hides itself.
        eyeCloseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                layout.setVisibility(View.GONE);
                eyeOpenView.setVisibility(View.VISIBLE);
            }
        });
        eyeOpenView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                layout.setVisibility(View.VISIBLE);
                eyeOpenView.setVisibility(View.GONE);
            }
        });
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does by hand what the collapse branch of the expand listener does, since no
                // collapse link is shown.
                contentText.setCurrStatus(StatusType.STATUS_CONTRACT);
                expandMask.setVisibility(View.GONE);
                closeView.setVisibility(View.GONE);
                eyeCloseView.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.GONE);
                contentText.setContent(title + content);

            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void adjustView(int orientation, int setPadding) {
        // Padding goes on the side of the given orientation: left for landscape, right for reverse
        // landscape, none for portrait; other orientations leave the current padding.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            bottomContainer.setPadding(0, 0, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            bottomContainer.setPadding(setPadding, 0, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            bottomContainer.setPadding(0, 0, setPadding, 0);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        if (isLocked) {
            hide(null);
        } else {
            show(null);
        }
    }
    /**
     * Must run after inflation; the collapsed caption starts as title followed directly by
     * content, with no separator added.
     */
    public void setTitleAndContent(String title, String content) {
        this.title = title;
        this.content = content;
        titleText.setText(title);
        contentText.setContent(title + content);
        contentText.setExpandTextColor(getResources().getColor(R.color.login_text_gray));
        contentText.setContractTextColor(getResources().getColor(R.color.login_text_gray));
    }

    public void setBottomEnabled(boolean bottomEnabled) {
        this.bottomEnabled = bottomEnabled;
    }

    /**
     * Reads isPlaying after togglePlay, so the bar hides when playback has just resumed and fades
     * in over 300 ms when it has just paused.
     */
    public void togglePlayback() {
        controlWrapper.togglePlay();
        if (controlWrapper.isPlaying()) {
            bottomContainer.setVisibility(GONE);
        } else {
            bottomContainer.setVisibility(VISIBLE);
            if (showAnimation != null) {
                bottomContainer.startAnimation(showAnimation);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_play || id == R.id.bottom_container) {
            togglePlayback();
        }
    }

    @Override
    public void show(Animation anim) {

    }

    @Override
    public void hide(Animation anim) {

    }

    /**
     * 播放状态变化
     */
    @Override
    public void onPlayStateChanged(int playState) {
        // States 0 and 5 also clear both seek bar progresses so a later start begins from an empty
        // bar; the other listed hiding states keep the last progress.
        switch (playState) {
            case -2:
            case -1:
            case 1:
            case 2:
            case 8:
                setVisibility(GONE);
                break;
            case 0:
            case 5:
                setVisibility(GONE);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            case 3:
                // The play button's selected state mirrors isPlaying, letting the layout switch
                // its icon.
                playButton.setSelected(controlWrapper.isPlaying());
                if (bottomEnabled) {
                    if (controlWrapper.isShowing()) {
                        bottomContainer.setVisibility(VISIBLE);
                    } else {
                        bottomContainer.setVisibility(GONE);
                    }
                } else {
                    bottomContainer.setVisibility(GONE);
                }
                setVisibility(VISIBLE);
                //开始刷新进度
                controlWrapper.startProgress();
                break;
            case 4:
            case 6:
            case 7:
                playButton.setSelected(controlWrapper.isPlaying());
                break;
        }
    }

    /**
     * 播放器状态变化，全屏/半屏/普通
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
        // Player states other than 10 and 11 leave the bottom bar as it is.
        switch (playerState) {
            case 10:
                bottomContainer.setVisibility(VISIBLE);

                break;
            case 11:
                bottomContainer.setVisibility(GONE);

                break;
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        // Skipped while the user drags, so timed updates don't pull the thumb away from the
        // finger.
        if (tracking) {
            return;
        }
        if (seekBar != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                // Maps position onto the bar's scale, e.g. position 30000 of duration 120000 with
                // a max of 1000 gives 250; a zero or negative duration disables dragging instead
                // of dividing by zero.
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                seekBar.setProgress(pos);
            } else {
                seekBar.setEnabled(false);
            }
            int percent = controlWrapper.getBufferedPercentage();
            // Buffer percent is multiplied by ten, so 40 becomes 400; from 95 up the secondary
            // progress jumps straight to the bar's max.
            if (percent >= 95) { //解决缓冲进度不能100%问题
                seekBar.setSecondaryProgress(seekBar.getMax());
            } else {
                seekBar.setSecondaryProgress(percent * 10);
            }
        }

        // Time labels update even when the seek bar is missing or duration is zero.
        if (totalTimeText != null)
            totalTimeText.setText(PlayerUtils.stringForTime(duration));
        if (currTimeText != null)
            currTimeText.setText(PlayerUtils.stringForTime(position));
    }

    public void setTotalTime(String time) {
        totalTimeText.setText(time);
    }

    /**
     * 拖动进度条时控制器不隐藏
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stopping progress and fade-out keeps the bar still and the controls on screen for the
        // whole drag; onStopTrackingTouch restarts both.
        tracking = true;
        controlWrapper.stopProgress();
        controlWrapper.stopFadeOut();
        timeLayout.setVisibility(VISIBLE);
        this.seekBar.setThumb(getResources().getDrawable(R.drawable.dkplayer_seekbar_thumb));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the label; programmatic progress from setProgress is ignored
        // here.
        if (!fromUser) {
            return;
        }

        // Inverse of the mapping in setProgress, e.g. duration 120000, progress 250 and max 1000
        // give 30000; multiplying before dividing keeps precision.
        long newPosition = (controlWrapper.getDuration() * progress) / this.seekBar.getMax();
        if (currTimeText != null) {
            currTimeText.setText(PlayerUtils.stringForTime((int) newPosition));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks once on release rather than on every drag step, then clears tracking so
        // setProgress resumes.
        long newPosition = (controlWrapper.getDuration() * seekBar.getProgress()) / this.seekBar.getMax();
        controlWrapper.seekTo((int) newPosition);
        tracking = false;
        controlWrapper.startProgress();
        controlWrapper.startFadeOut();
        timeLayout.setVisibility(GONE);
        // Removing the pending task first restarts the three-second delay after each drag instead
        // of stacking several thumb swaps.
        removeCallbacks(thumbResetTask);
        postDelayed(thumbResetTask, 3000);

    }

    /**
     * Posted after each drag to replace the drag thumb set in onStartTrackingTouch with the other
     * thumb drawable.
     */
    public final Runnable thumbResetTask = new Runnable() {
        @Override
        public void run() {
            seekBar.setThumb(getResources().getDrawable(R.drawable.dkplayer_seekbar_thumb_alphe));
        }
    };
}
