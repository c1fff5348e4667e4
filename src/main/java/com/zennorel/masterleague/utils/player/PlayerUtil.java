/*
 * Static helpers around the video library's global VideoViewManager: they read its configured
 * player factory and detach a view from a FrameLayout parent.
 */
package com.zennorel.masterleague.utils.player;

import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;

import java.lang.reflect.Field;

public final class PlayerUtil {

    private PlayerUtil() {
    }

    /**
     * Reads the private mPlayerFactory field of the global VideoViewConfig by reflection. If the
     * lookup or read throws, the stack trace is printed and null is returned, so callers must
     * handle null.
     */
    public static Object getPlayerFactory() {
        Object playerFactory = null;
        VideoViewConfig config = VideoViewManager.getConfig();
        try {
            Field mPlayerFactoryField = config.getClass().getDeclaredField("mPlayerFactory");
            mPlayerFactoryField.setAccessible(true);
            playerFactory = mPlayerFactoryField.get(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return playerFactory;
    }

    public static VideoViewManager getManager() {
        return VideoViewManager.instance();
    }

    public static void detachFromParent(View view) {
        if (view == null) {
            return;
        }

        ViewParent parent = view.getParent();
        // A view whose parent is not a FrameLayout, or that has no parent, is left attached.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(view);
        }
    }

}
