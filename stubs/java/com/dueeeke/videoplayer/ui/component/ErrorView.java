/*
 * Stand-in for DKVideoPlayer's ErrorView: shown when playback failed; a tap tries again.
 */
package com.dueeeke.videoplayer.ui.component;

import android.content.Context;
import android.view.View;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Unlike DKVideoPlayer's ErrorView, this one has no message or retry button, so a tap anywhere on
 * it retries.
 */
public class ErrorView extends BaseComponentView {

    public ErrorView(Context context) {
        super(context);
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controlWrapper.replay(false);
            }
        });
    }

    @Override
    public void onPlayStateChanged(int playState) {
        showIf(playState == VideoView.STATE_ERROR);
    }
}
