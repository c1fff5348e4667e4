/*
 * Stand-in for DKVideoPlayer's GestureView, the feedback shown while a swipe seeks or changes
 * volume or brightness. The stand-in's controller handles no swipes, so it stays hidden.
 */
package com.dueeeke.videoplayer.ui.component;

import android.content.Context;

public class GestureView extends BaseComponentView {

    public GestureView(Context context) {
        super(context);
        setVisibility(GONE);
    }
}
