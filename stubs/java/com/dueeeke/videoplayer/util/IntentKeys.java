/*
 * Stand-in for the player module's IntentKeys, as the app reads it: IS_LIVE tells whether the
 * player shows a live stream (where seeking is off). The course screens play recordings.
 */
package com.dueeeke.videoplayer.util;

public final class IntentKeys {
    public static final boolean IS_LIVE = false;

    private IntentKeys() {
    }
}
