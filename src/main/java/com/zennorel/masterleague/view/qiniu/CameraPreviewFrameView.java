/*
 * Shows a GL drawing surface and turns touch input on it into two callbacks on a Listener: single
 * taps, and pinch scale factors. A GestureDetector and a ScaleGestureDetector are built in the
 * constructor, and onTouchEvent feeds them each event in turn. Until setListener is called, every
 * gesture is reported as unhandled.
 */
package com.zennorel.masterleague.view.qiniu;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Camera preview surface for the streaming manager. Taps (to focus) and pinches (to zoom) are
 * passed to the Listener.
 */
public class CameraPreviewFrameView extends GLSurfaceView {

    /**
     * A true return value tells the detector that fed the callback that the gesture was consumed.
     * That value is also what onTouchEvent returns.
     */
    public interface Listener {
        boolean onSingleTapUp(MotionEvent e);

        boolean onScale(float scaleFactor);
    }

    /**
     * This is set after construction and may stay null, so both detector callbacks check it before
     * every call.
     */
    private Listener listener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public CameraPreviewFrameView(Context context) {
        this(context, null);
    }

    public CameraPreviewFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return listener != null && listener.onSingleTapUp(e);
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale factor is the ratio of the current finger span to the span at the
                // previous event. For example, fingers moving from 200 px to 210 px apart give
                // 1.05.
                return listener != null && listener.onScale(detector.getScaleFactor());
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An event goes to the scale detector only when the gesture detector reports it unhandled.
        // A tap the listener consumes is never seen by the scale detector.
        if (!gestureDetector.onTouchEvent(event)) {
            return scaleDetector.onTouchEvent(event);
        }
        return true;
    }
}
