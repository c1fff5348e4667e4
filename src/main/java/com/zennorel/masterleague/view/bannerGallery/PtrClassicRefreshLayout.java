/*
 * Pull-to-refresh frame that lets a child switch off its gesture handling. A child's
 * requestDisallowInterceptTouchEvent(true) is recorded, and while it holds, dispatchTouchEvent
 * routes events through the library's dispatchTouchEventSupper instead of the normal path.
 */
package com.zennorel.masterleague.view.bannerGallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PtrClassicRefreshLayout extends PtrClassicFrameLayout {

    private boolean disallowIntercept = false;

    public PtrClassicRefreshLayout(Context context) {
        super(context);
    }

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Clearing the flag on every ACTION_UP makes a disallow request last for one gesture.
        // Because this runs before the check, the UP event itself takes the normal path.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestDisallowInterceptTouchEvent(false);
        }
        if (disallowIntercept) {
            // bypass the default dispatch while interception is disallowed
            return dispatchTouchEventSupper(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        // The call also goes to the superclass, which passes it up to the parents.
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
