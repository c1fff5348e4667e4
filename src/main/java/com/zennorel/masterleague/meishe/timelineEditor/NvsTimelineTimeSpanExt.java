package com.zennorel.masterleague.meishe.timelineEditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The trim span over the thumbnail strip of NvsTimelineEditor: a frame from the in point to the
 * out point with a handle at each end. Dragging a handle moves that point (kept inside the
 * timeline and at least MIN_DURATION from the other point) and reports it with dragging set,
 * then once more without it when the finger lifts. Times are microseconds.
 */
public class NvsTimelineTimeSpanExt extends FrameLayout {
    private static final long MIN_DURATION = 1000000;
    private static final int HANDLE_WIDTH_DP = 14;

    private final double pixelPerMicrosecond;
    private final int leftPadding;
    private final long duration;
    private long inPoint;
    private long outPoint;
    private OnStartChangeListener startChangeListener;
    private OnEndChangeListener endChangeListener;

    public interface OnStartChangeListener {
        void onTrimInChange(long timepoint, boolean dragging);
    }

    public interface OnEndChangeListener {
        void onTrimOutChange(long timepoint, boolean dragging);
    }

    NvsTimelineTimeSpanExt(Context context, double pixelPerMicrosecond, int leftPadding, long duration,
                           long inPoint, long outPoint) {
        super(context);
        this.pixelPerMicrosecond = pixelPerMicrosecond;
        this.leftPadding = leftPadding;
        this.duration = duration;
        this.inPoint = Math.max(0, inPoint);
        this.outPoint = Math.min(duration, outPoint);
        setBackgroundColor(0x33FFFFFF);
        int handleWidth = (int) (HANDLE_WIDTH_DP * context.getResources().getDisplayMetrics().density);
        addView(createHandle(context, true), new LayoutParams(handleWidth, LayoutParams.MATCH_PARENT, Gravity.START));
        addView(createHandle(context, false), new LayoutParams(handleWidth, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setOnChangeListener(OnStartChangeListener listener) {
        this.startChangeListener = listener;
    }

    public void setOnChangeListener(OnEndChangeListener listener) {
        this.endChangeListener = listener;
    }

    /**
     * Places the span under its parent: left edge at the in point, as wide as in to out.
     */
    void updateLayout() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) ((outPoint - inPoint) * pixelPerMicrosecond), LayoutParams.MATCH_PARENT);
        params.leftMargin = leftPadding + (int) (inPoint * pixelPerMicrosecond);
        setLayoutParams(params);
    }

    @SuppressLint("ClickableViewAccessibility")
    private View createHandle(Context context, final boolean isStart) {
        View handle = new View(context);
        handle.setBackgroundColor(Color.WHITE);
        handle.setOnTouchListener(new OnTouchListener() {
            private float downX;
            private long downPoint;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downPoint = isStart ? inPoint : outPoint;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        long moved = (long) ((event.getRawX() - downX) / pixelPerMicrosecond);
                        movePoint(isStart, downPoint + moved, true);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        movePoint(isStart, isStart ? inPoint : outPoint, false);
                        return true;
                    default:
                        return false;
                }
            }
        });
        return handle;
    }

    private void movePoint(boolean isStart, long timepoint, boolean dragging) {
        if (isStart) {
            inPoint = Math.max(0, Math.min(timepoint, outPoint - MIN_DURATION));
            updateLayout();
            if (startChangeListener != null) {
                startChangeListener.onTrimInChange(inPoint, dragging);
            }
        } else {
            outPoint = Math.min(duration, Math.max(timepoint, inPoint + MIN_DURATION));
            updateLayout();
            if (endChangeListener != null) {
                endChangeListener.onTrimOutChange(outPoint, dragging);
            }
        }
    }
}
