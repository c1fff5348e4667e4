/*
 * Stand-in for DKVideoPlayer's VodControlView, the on-demand control bar: shown with the
 * controls, and it keeps the progress running while playing. No bar is drawn, so the thin bottom
 * progress bar it can show is only accepted, and taps go to the controller.
 */
package com.dueeeke.videoplayer.ui.component;

import android.content.Context;
import android.view.animation.Animation;

import com.dueeeke.videoplayer.player.VideoView;

public class VodControlView extends BaseComponentView {

    public VodControlView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void showBottomProgress(boolean showBottomProgress) {
    }

    @Override
    public void show(Animation anim) {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide(Animation anim) {
        setVisibility(GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_PLAYING) {
            controlWrapper.startProgress();
        }
    }
}
