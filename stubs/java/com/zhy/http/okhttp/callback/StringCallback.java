/*
 * Stand-in for okhttputils' StringCallback in the form the app overrides (without the request id).
 * Both methods run on the main thread; call is null when the request could not be built.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(String response);
}
