/*
 * Stand-in for PictureSelector (com.luck.picture.lib): the options of the gallery opened
 * last. PictureSelector.obtainMultipleResult reads them to build the result.
 */
package com.luck.picture.lib.config;

import android.content.Context;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionConfig {

    private static PictureSelectionConfig instance = new PictureSelectionConfig(null, PictureMimeType.ofAll());

    public final Context context;
    public final int chooseMode;
    public int selectionMode = PictureConfig.MULTIPLE;
    public int maxSelectNum = 9;
    public int maxVideoSelectNum = 1;
    public boolean isWithVideoImage = true;
    public boolean isAndroidQTransform;
    public List<LocalMedia> selectionMedias = new ArrayList<>();
    public ImageEngine imageEngine;
    /**
     * Name of the crop output file; empty means a generated name.
     */
    public String cropFileName;

    private PictureSelectionConfig(Context context, int chooseMode) {
        this.context = context;
        this.chooseMode = chooseMode;
    }

    public static PictureSelectionConfig getInstance() {
        return instance;
    }

    /**
     * Starts a fresh set of options, which becomes the current one.
     */
    public static PictureSelectionConfig newInstance(Context context, int chooseMode) {
        instance = new PictureSelectionConfig(context.getApplicationContext(), chooseMode);
        return instance;
    }
}
