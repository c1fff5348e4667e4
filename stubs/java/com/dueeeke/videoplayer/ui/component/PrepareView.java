/*
 * Stand-in for the player module's PrepareView (made for a screen, hence the Activity): the cover
 * (an ImageView with the app's id thumb) shown until playback starts. A tap starts playing.
 */
package com.dueeeke.videoplayer.ui.component;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dueeeke.videoplayer.player.VideoView;
import com.zennorel.masterleague.R;

public class PrepareView extends BaseComponentView {

    public PrepareView(Context context, Activity activity) {
        super(context);
        ImageView thumb = new ImageView(context);
        thumb.setId(R.id.thumb);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlWrapper != null) {
                    controlWrapper.start();
                }
            }
        });
    }

    /**
     * Shown while idle and preparing; any other state, the app's own included, hides it.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        showIf(playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PREPARING);
    }
}
