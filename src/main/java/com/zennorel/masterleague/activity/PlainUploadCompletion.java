/*
 * Completion handler for local video uploads: it hands the key and response to a PlainUploadResult
 * run on the activity's UI thread.
 */
package com.zennorel.masterleague.activity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class PlainUploadCompletion implements UpCompletionHandler {
    final UploadTask task;

    PlainUploadCompletion(UploadTask task) {
        this.task = task;
    }

    @Override
    public void complete(final String key, final ResponseInfo info, JSONObject response) {
        task.activity.runOnUiThread(new PlainUploadResult(this, info, key));
    }
}
