/*
 * On the UI thread after a byte upload of a downloaded image ends: a success records the key and
 * either publishes or continues with the next item. A failure shows a toast and closes the
 * publishing dialog, so no later items are uploaded.
 */
package com.zennorel.masterleague.activity;

import com.qiniu.android.http.ResponseInfo;
import com.zennorel.masterleague.utils.LogUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;

class RemoteUploadResult implements Runnable {
    private final RemoteUploadCompletion completion;
    private final ResponseInfo info;
    private final String key;

    RemoteUploadResult(RemoteUploadCompletion completion, ResponseInfo info, String key) {
        this.completion = completion;
        this.info = info;
        this.key = key;
    }

    @Override
    public void run() {
        LogUtils.log(info.toString());
        if (info.isOK()) {
            completion.task.activity.uploadedUrls.add(key);
            // Publishing waits until every selected item has a key, which keeps the picture list
            // complete and in order.
            if (completion.task.activity.uploadedUrls.size() == completion.task.activity.selectedMedia.size()) {
                completion.task.activity.publishDynamic();
            } else {
                completion.task.activity.uploadNextMedia(completion.task.tokenData);
            }
        } else {
            ToastUtil.showInfoToast("上传失败");
            completion.task.activity.loadingDialog2.dismiss();
        }
    }
}
