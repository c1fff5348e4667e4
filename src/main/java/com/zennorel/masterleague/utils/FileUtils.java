package com.zennorel.masterleague.utils;

import android.webkit.MimeTypeMap;

import java.net.URLConnection;

/**
 * File helpers for uploads.
 */
public class FileUtils {

    /**
     * The MIME type for a file name by its extension, "application/octet-stream" when unknown.
     */
    public static String getMimeType(String fileName) {
        String type = null;
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        if (dot >= 0) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase());
        }
        if (type == null && fileName != null) {
            type = URLConnection.guessContentTypeFromName(fileName);
        }
        return type == null ? "application/octet-stream" : type;
    }
}
