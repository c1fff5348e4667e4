/*
 * Stand-in for the Meishe SDK's NvsLiveWindow, the engine's preview surface: a plain view, as
 * this stand-in renders nothing into it.
 */
package com.meicam.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NvsLiveWindow extends FrameLayout {
    public NvsLiveWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * How HDR video would be shown; nothing is shown here.
     */
    public void setHDRDisplayMode(int mode) {
    }
}
