/*
 * Runs on a worker thread and uploads one media item with the given token, choosing one of three
 * routes. In image mode, an uncropped item whose path contains "http" is downloaded into
 * activity.imageBytes and uploaded as bytes; any other image is uploaded from a file. In video
 * mode, a remote video is not uploaded again: its existing origin URL is recorded and publishing
 * starts at once. A local video is uploaded under the token's prefix filename instead of the
 * generated name.
 */
package com.zennorel.masterleague.activity;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.zennorel.masterleague.bean.QiNiuBean;

class UploadTask implements Runnable {
    final CreateDynamicActivity activity;
    private final LocalMedia media;
    private final String fileName;
    final QiNiuBean.DataBean tokenData;

    UploadTask(CreateDynamicActivity activity, LocalMedia media, String fileName, QiNiuBean.DataBean tokenData) {
        this.activity = activity;
        this.media = media;
        this.fileName = fileName;
        this.tokenData = tokenData;
    }

    @Override
    public void run() {
        if (activity.isImageMode) {
            if (media.getPath().contains("http") && !media.isCut()) {
                try {
                    activity.imageBytes = activity.downloadBytes(media.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                    // No bytes rather than an earlier item's: the uploader reports the upload as failed.
                    activity.imageBytes = null;
                }
                activity.uploadManager.put(activity.imageBytes, fileName, tokenData.getUpToken(), new RemoteUploadCompletion(this), null);
            } else {
                String uploadPath = media.isCut() ? media.getCutPath() :
                        TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath();
                activity.uploadManager.put(uploadPath, fileName, tokenData.getUpToken(), new CutUploadCompletion(this), null);
            }
        } else {
            if (media.getPath().contains("http")) {
                activity.uploadedUrls.add(activity.dynamicDetailData.getContentOriginUrl());
                activity.publishDynamic();
            } else {
                activity.uploadManager.put(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath(),
                        tokenData.getPrefixFilename(),
                        tokenData.getUpToken(),
                        new PlainUploadCompletion(this), null);
            }
        }
    }
}
