/*
 * Completion handler for local image uploads: it hands the key and response to a CutUploadResult
 * run on the activity's UI thread.
 */
package com.zennorel.masterleague.activity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class CutUploadCompletion implements UpCompletionHandler {
    final UploadTask task;

    CutUploadCompletion(UploadTask task) {
        this.task = task;
    }

    @Override
    public void complete(final String key, final ResponseInfo info, JSONObject response) {
        task.activity.runOnUiThread(new CutUploadResult(this, info, key));
    }
}
