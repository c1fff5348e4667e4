package com.zennorel.masterleague.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Conversions between local image paths, Uris and image urls.
 */
public class ImageUrlUtils {

    /**
     * A Uri for a local path or a url: paths become file Uris, anything with a scheme is parsed.
     */
    public static Uri toUri(String path) {
        if (TextUtils.isEmpty(path)) {
            return Uri.EMPTY;
        }
        if (path.startsWith("/")) {
            return Uri.fromFile(new File(path));
        }
        return Uri.parse(path);
    }

    public static Uri getImageUri(String path) {
        return toUri(path);
    }

    public static Uri parseUri(String path) {
        return toUri(path);
    }

    public static Uri getUriFromPath(String path) {
        return toUri(path);
    }

    /**
     * The local file path behind a Uri. A content Uri whose file is not readable by path is copied
     * into the cache folder first, so the result can always be opened as a file.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                path = index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception ignored) {
            // the provider has no data column
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String getImagePath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String getFilePath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    private static String copyToCache(Context context, Uri uri) {
        File out = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream os = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (Exception ignored) {
                // nothing left to do
            }
        }
    }

    /**
     * The url of the full-size image: a processing suffix ("?imageView2/…", "?imageMogr2/…") that
     * asks the image host for a thumbnail is dropped. Local paths and other urls stay as they are.
     */
    public static String formatUrl(String url) {
        if (url == null) {
            return "";
        }
        String trimmed = url.trim();
        int query = trimmed.indexOf('?');
        if (query > 0 && trimmed.startsWith("http")) {
            String suffix = trimmed.substring(query + 1);
            if (suffix.startsWith("imageView2") || suffix.startsWith("imageMogr2")) {
                return trimmed.substring(0, query);
            }
        }
        return trimmed;
    }

    public static String getOriginalUrl(String url) {
        return formatUrl(url);
    }

    public static String getImageUrl(String url) {
        return formatUrl(url);
    }

    public static String formatImageUrl(String url) {
        return formatUrl(url);
    }

    public static String changeUrl(String url) {
        return formatUrl(url);
    }
}
