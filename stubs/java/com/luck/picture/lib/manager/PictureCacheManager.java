/*
 * Stand-in for PictureSelector (com.luck.picture.lib): clears the gallery's own files
 * (PictureFileUtils.getDiskCacheDir) and tells the media scanner they are gone.
 */
package com.luck.picture.lib.manager;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PictureCacheManager {

    public static void deleteAllCacheDirRefreshFile(Context context) {
        File[] files = new File(PictureFileUtils.getDiskCacheDir(context)).listFiles();
        if (files == null) {
            return;
        }
        List<String> deleted = new ArrayList<>();
        for (File file : files) {
            if (file.isFile() && file.delete()) {
                deleted.add(file.getPath());
            }
        }
        if (!deleted.isEmpty()) {
            MediaScannerConnection.scanFile(context.getApplicationContext(), deleted.toArray(new String[0]), null, null);
        }
    }
}
