package com.zennorel.masterleague.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Starts UCropActivity for one picture. The result comes back to the activity's onActivityResult
 * with request code UCrop.REQUEST_CROP.
 */
public class PictureCropHelper {

    /**
     * path may be a file path, a content uri or an http(s) url; the cut image is written to a new
     * file in the cache directory, as PNG for image/png and JPEG otherwise.
     */
    public static void startCrop(Activity activity, String path, String mimeType) {
        Uri inputUri = path.startsWith("http") || path.startsWith("content://")
                ? Uri.parse(path) : Uri.fromFile(new File(path));
        boolean png = "image/png".equals(mimeType);
        File output = new File(activity.getCacheDir(), "IMG_CROP_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        Intent intent = new Intent(activity, UCropActivity.class);
        intent.putExtra(UCropActivity.EXTRA_INPUT_URI, inputUri);
        intent.putExtra(UCropActivity.EXTRA_OUTPUT_URI, Uri.fromFile(output));
        intent.putExtra(UCropActivity.EXTRA_COMPRESS_FORMAT, (png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG).name());
        activity.startActivityForResult(intent, UCrop.REQUEST_CROP);
    }
}
