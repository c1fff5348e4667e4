/*
 * Stand-in for PictureSelector (com.luck.picture.lib): in-app broadcasts (through
 * LocalBroadcastManager) by which the gallery tells the app about changes.
 */
package com.luck.picture.lib.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BroadcastManager {

    private final LocalBroadcastManager localBroadcastManager;

    private BroadcastManager(Context context) {
        localBroadcastManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    public static BroadcastManager getInstance(Context context) {
        return new BroadcastManager(context);
    }

    public void registerReceiver(BroadcastReceiver receiver, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        localBroadcastManager.registerReceiver(receiver, filter);
    }

    /**
     * Drops the receiver for all its actions.
     */
    public void unregisterReceiver(BroadcastReceiver receiver, String... actions) {
        localBroadcastManager.unregisterReceiver(receiver);
    }
}
