/*
 * Stand-in for PictureSelector (com.luck.picture.lib): the builder openGallery returns.
 * The kind of media, the counts and the preselection shape the system picker request and
 * its result; the other options style or tune the original's own gallery screens, which
 * the system picker doesn't have, so they are accepted and have no effect.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final Activity activity;
    private final PictureSelectionConfig config;

    PictureSelectionModel(Activity activity, PictureSelectionConfig config) {
        this.activity = activity;
        this.config = config;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        config.imageEngine = engine;
        return this;
    }

    /**
     * PictureConfig.SINGLE or MULTIPLE.
     */
    public PictureSelectionModel selectionMode(int selectionMode) {
        config.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        config.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel maxVideoSelectNum(int maxVideoSelectNum) {
        config.maxVideoSelectNum = maxVideoSelectNum;
        return this;
    }

    /**
     * Whether images and videos may be picked together.
     */
    public PictureSelectionModel isWithVideoImage(boolean withVideoImage) {
        config.isWithVideoImage = withVideoImage;
        return this;
    }

    /**
     * Copies each picked item into the app's files, for getAndroidQToPath().
     */
    public PictureSelectionModel isAndroidQTransform(boolean transform) {
        config.isAndroidQTransform = transform;
        return this;
    }

    /**
     * Items already chosen; the result starts with them.
     */
    public PictureSelectionModel selectionData(List<LocalMedia> selection) {
        config.selectionMedias = selection == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selection);
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selection) {
        return selectionData(selection);
    }

    /**
     * The minimum is not enforced in this stub, unlike PictureSelector, whose gallery won't finish
     * until that many items are chosen.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel isPreviewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel isEnablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enable) {
        return this;
    }

    /**
     * No crop screen opens in this stub, unlike PictureSelector, which sends a picked image to its
     * crop screen when this is true.
     */
    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCropDragSmoothToCenter(boolean enable) {
        return this;
    }

    /**
     * Picked images are not compressed in this stub, unlike PictureSelector, which compresses them
     * and reports the compressed path.
     */
    public PictureSelectionModel compress(boolean enable) {
        return this;
    }

    public PictureSelectionModel setCaptureLoadingColor(int color) {
        return this;
    }

    public PictureSelectionModel isReturnEmpty(boolean enable) {
        return this;
    }

    public PictureSelectionModel closeAndroidQChangeWH(boolean enable) {
        return this;
    }

    public PictureSelectionModel closeAndroidQChangeVideoWH(boolean enable) {
        return this;
    }

    public PictureSelectionModel setRequestedOrientation(int orientation) {
        return this;
    }

    public PictureSelectionModel isDisplayOriginalSize(boolean enable) {
        return this;
    }

    public PictureSelectionModel setCameraImageFormat(String suffix) {
        return this;
    }

    public PictureSelectionModel setCameraVideoFormat(String suffix) {
        return this;
    }

    public PictureSelectionModel setCameraAudioFormat(String suffix) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    public PictureSelectionModel isPreviewEggs(boolean enable) {
        return this;
    }

    public PictureSelectionModel cutOutQuality(int quality) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel videoQuality(int quality) {
        return this;
    }

    /**
     * Starts the picker; the result reaches onActivityResult with requestCode.
     */
    public void forResult(int requestCode) {
        activity.startActivityForResult(buildIntent(), requestCode);
    }

    public void forResult(ActivityResultLauncher<Intent> launcher) {
        launcher.launch(buildIntent());
    }

    /**
     * Several items may be picked when MULTIPLE leaves more than one free slot.
     */
    private Intent buildIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (config.chooseMode == PictureMimeType.ofImage()) {
            intent.setType("image/*");
        } else if (config.chooseMode == PictureMimeType.ofVideo()) {
            intent.setType("video/*");
        } else if (config.chooseMode == PictureMimeType.ofAudio()) {
            intent.setType("audio/*");
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        // The system picker does not stop the user at maxSelectNum as the library's gallery does,
        // so only the multiple flag is set here and obtainMultipleResult cuts the result down
        // afterwards.
        int free = config.maxSelectNum - config.selectionMedias.size();
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.selectionMode == PictureConfig.MULTIPLE && free > 1);
        return intent;
    }
}
