/*
 * Stand-in for DKVideoPlayer's LiveControlView, the live stream's control bar (no progress):
 * shown with the controls. No bar is drawn, so taps go to the controller.
 */
package com.dueeeke.videoplayer.ui.component;

import android.content.Context;
import android.view.animation.Animation;

public class LiveControlView extends BaseComponentView {

    public LiveControlView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    @Override
    public void show(Animation anim) {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide(Animation anim) {
        setVisibility(GONE);
    }
}
