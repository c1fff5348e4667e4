/*
 * Stand-in for DKVideoPlayer's CompleteView: shown when playback has completed; a tap plays again
 * from the start.
 */
package com.dueeeke.videoplayer.ui.component;

import android.content.Context;
import android.view.View;

import com.dueeeke.videoplayer.player.VideoView;

public class CompleteView extends BaseComponentView {

    public CompleteView(Context context) {
        super(context);
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controlWrapper.replay(true);
            }
        });
    }

    @Override
    public void onPlayStateChanged(int playState) {
        showIf(playState == VideoView.STATE_PLAYBACK_COMPLETED);
    }
}
