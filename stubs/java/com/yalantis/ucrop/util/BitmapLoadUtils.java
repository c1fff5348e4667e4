/*
 * Stand-in for uCrop (com.yalantis.ucrop): decodes an image uri (content, file, or http(s),
 * which is first downloaded to the output uri) scaled down by powers of two to about the
 * requested size and turned upright by its EXIF orientation, on a worker thread; the
 * callback runs on the main thread.
 */
package com.yalantis.ucrop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.exifinterface.media.ExifInterface;

import com.yalantis.ucrop.callback.BitmapLoadCallback;
import com.yalantis.ucrop.model.ExifInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class BitmapLoadUtils {

    /**
     * Largest side worth decoding: the screen diagonal, at most 4096 (a common texture limit).
     */
    public static int calculateMaxBitmapSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int diagonal = (int) Math.sqrt(Math.pow(metrics.widthPixels, 2) + Math.pow(metrics.heightPixels, 2));
        // In this stub the cap is a fixed 4096, whereas uCrop also lowers it to the canvas's
        // maximum bitmap size and the device's GL texture limit when it can read them.
        return Math.min(diagonal, 4096);
    }

    public static void decodeBitmapInBackground(final Context context, final Uri uri, final Uri outputUri,
                                                final int requiredWidth, final int requiredHeight,
                                                final BitmapLoadCallback loadCallback) {
        final Context appContext = context.getApplicationContext();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Each call starts its own thread here, while uCrop runs the load as an AsyncTask.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Uri input = uri;
                    String scheme = uri.getScheme();
                    if ("http".equals(scheme) || "https".equals(scheme)) {
                        download(uri, outputUri);
                        input = outputUri;
                    }
                    final Bitmap bitmap = decode(appContext, input, requiredWidth, requiredHeight);
                    final ExifInfo exifInfo = readExif(appContext, input);
                    final Bitmap upright = applyExif(bitmap, exifInfo);
                    final String inputPath = "file".equals(input.getScheme()) ? input.getPath() : input.toString();
                    final String outputPath = outputUri == null ? null : outputUri.getPath();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadCallback.onBitmapLoaded(upright, exifInfo, inputPath, outputPath);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadCallback.onFailure(e);
                        }
                    });
                }
            }
        }, "BitmapLoadUtils").start();
    }

    private static void download(Uri uri, Uri outputUri) throws IOException {
        if (outputUri == null) {
            throw new IOException("An output uri is needed to download " + uri);
        }
        try (InputStream in = new URL(uri.toString()).openStream();
             OutputStream out = new FileOutputStream(outputUri.getPath())) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * Halves the size while both sides stay at least the requested ones; on running out of
     * memory halves once more.
     */
    private static Bitmap decode(Context context, Uri uri, int requiredWidth, int requiredHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("Bounds for bitmap could not be retrieved from the Uri: [" + uri + "]");
        }
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= requiredWidth && options.outHeight / (sampleSize * 2) >= requiredHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        while (true) {
            options.inSampleSize = sampleSize;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                if (bitmap == null) {
                    throw new IllegalArgumentException("Bitmap could not be decoded from the Uri: [" + uri + "]");
                }
                return bitmap;
            } catch (OutOfMemoryError e) {
                if (sampleSize >= 64) {
                    throw new IOException("Not enough memory to decode " + uri, e);
                }
                sampleSize *= 2;
            }
        }
    }

    private static ExifInfo readExif(Context context, Uri uri) {
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in != null) {
                orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            }
        } catch (IOException | RuntimeException ignored) {
            // no readable EXIF: taken as upright
        }
        int degrees = 0;
        int translation = 1;
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                translation = -1;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                degrees = 180;
                translation = -1;
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                degrees = 90;
                translation = -1;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                degrees = 270;
                translation = -1;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                break;
        }
        return new ExifInfo(orientation, degrees, translation);
    }

    private static Bitmap applyExif(Bitmap bitmap, ExifInfo exifInfo) {
        Matrix matrix = new Matrix();
        if (exifInfo.getExifDegrees() != 0) {
            matrix.preRotate(exifInfo.getExifDegrees());
        }
        if (exifInfo.getExifTranslation() != 1) {
            matrix.postScale(exifInfo.getExifTranslation(), 1);
        }
        if (matrix.isIdentity()) {
            return bitmap;
        }
        Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (transformed != bitmap) {
            bitmap.recycle();
        }
        return transformed;
    }
}
