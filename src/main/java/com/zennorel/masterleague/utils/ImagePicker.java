package com.zennorel.masterleague.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Takes one image from the album or the camera, crops it when asked, and hands the result to the
 * callback. The activity forwards its onActivityResult here.
 */
public class ImagePicker {
    public static final String AUTHORITY = "com.zennorel.masterleague.fileProvider";
    private static final int REQUEST_ALBUM = 0x3A01;
    private static final int REQUEST_CAMERA = 0x3A02;
    private static final int REQUEST_CROP = 0x3A03;

    /**
     * One image came back: the file on disk and a Uri for it. Implementers override one of the
     * names; each hands on to the next.
     */
    public interface PhotoCaptureCallback {
        default void onPhotoResult(File file, Uri uri) {
            onPhotoCaptured(file, uri);
        }

        default void onPhotoCaptured(File file, Uri uri) {
            onPhotoSelected(file, uri);
        }

        default void onPhotoSelected(File file, Uri uri) {
            onPictureSelected(file, uri);
        }

        default void onPictureSelected(File file, Uri uri) {
            onImageSelected(file, uri);
        }

        default void onImageSelected(File file, Uri uri) {
            onPicked(file, uri);
        }

        default void onPicked(File file, Uri uri) {
            onImagePicked(file, uri);
        }

        default void onImagePicked(File file, Uri uri) {
        }
    }

    private final Activity activity;
    private final PhotoCaptureCallback callback;
    private final boolean crop;
    private final int aspectX;
    private final int aspectY;
    private File cameraFile;
    private File cropFile;

    /**
     * @param crop whether the image is cropped to a square before it is handed on
     */
    public ImagePicker(Activity activity, PhotoCaptureCallback callback, boolean crop) {
        this(activity, callback, crop, 1, 1);
    }

    /**
     * The image is cropped to aspectX:aspectY before it is handed on.
     */
    public ImagePicker(Activity activity, PhotoCaptureCallback callback, int aspectX, int aspectY) {
        this(activity, callback, true, aspectX, aspectY);
    }

    private ImagePicker(Activity activity, PhotoCaptureCallback callback, boolean crop, int aspectX, int aspectY) {
        this.activity = activity;
        this.callback = callback;
        this.crop = crop;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void openGallery() {
        openAlbum();
    }

    /**
     * Starts the camera app; the photo is written to a new file in the cache folder.
     */
    public void openCamera() {
        cameraFile = newImageFile("camera_");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, providerUri(cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void takePhoto() {
        openCamera();
    }

    /**
     * Handles the results of the requests this picker started and ignores all others.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ALBUM:
                if (data == null || data.getData() == null) {
                    return;
                }
                Uri picked = data.getData();
                if (crop) {
                    startCrop(picked);
                } else {
                    String path = ImageUrlUtils.getPath(activity, picked);
                    callback.onPhotoResult(path == null ? null : new File(path), picked);
                }
                break;
            case REQUEST_CAMERA:
                if (cameraFile == null) {
                    return;
                }
                if (crop) {
                    startCrop(providerUri(cameraFile));
                } else {
                    callback.onPhotoResult(cameraFile, Uri.fromFile(cameraFile));
                }
                break;
            case REQUEST_CROP:
                if (cropFile != null && cropFile.length() > 0) {
                    callback.onPhotoResult(cropFile, Uri.fromFile(cropFile));
                }
                break;
            default:
                break;
        }
    }

    public void handleResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks the system crop screen for the chosen aspect. Without one, the image is handed on
     * uncropped.
     */
    private void startCrop(Uri source) {
        cropFile = newImageFile("crop_");
        Uri output = providerUri(cropFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", "JPEG");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQUEST_CROP);
        } catch (ActivityNotFoundException e) {
            String path = ImageUrlUtils.getPath(activity, source);
            File file = path == null ? null : new File(path);
            callback.onPhotoResult(file, file == null ? source : Uri.fromFile(file));
        }
    }

    private File newImageFile(String prefix) {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    private Uri providerUri(File file) {
        return FileProvider.getUriForFile(activity, AUTHORITY, file);
    }
}
