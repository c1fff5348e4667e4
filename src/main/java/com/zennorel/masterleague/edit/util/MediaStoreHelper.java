package com.zennorel.masterleague.edit.util;

import android.media.MediaScannerConnection;

import com.zennorel.masterleague.MyApplication;

/**
 * Makes new media files known to the system's media store, so galleries list them.
 */
public class MediaStoreHelper {

    public static void scanFile(String path, String mimeType) {
        MediaScannerConnection.scanFile(MyApplication.getInstance(), new String[]{path}, new String[]{mimeType}, null);
    }
}
