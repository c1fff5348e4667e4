/*
 * Stand-in for okhttputils' RequestCall: per-request timeouts, then an asynchronous execute whose
 * outcome reaches the callback on the main thread.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class RequestCall {
    private long readTimeOut;
    private long writeTimeOut;
    private long connTimeOut;

    /**
     * The OkHttp request; an invalid url or body throws here and is reported to onError.
     */
    protected abstract Request createRequest();

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    /**
     * Timeouts of 0 keep the client's defaults. A reply outside 2xx is an error, as in
     * okhttputils.
     */
    public void execute(final StringCallback callback) {
        // A null callback is not replaced here, so the posted onError or onResponse throws on the
        // main thread; okhttputils' OkHttpUtils.execute swaps a null callback for its default one,
        // which does nothing.
        final Request request;
        try {
            request = createRequest();
        } catch (RuntimeException e) {
            deliverError(callback, null, e);
            return;
        }
        OkHttpClient.Builder clientBuilder = OkHttpUtils.getClient().newBuilder();
        if (readTimeOut > 0) {
            clientBuilder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        }
        if (writeTimeOut > 0) {
            clientBuilder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        }
        if (connTimeOut > 0) {
            clientBuilder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
        }
        clientBuilder.build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverError(callback, call, new IOException("request failed , reponse's code is : " + response.code()));
                        return;
                    }
                    final String body = response.body().string();
                    OkHttpUtils.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body);
                        }
                    });
                } catch (IOException e) {
                    deliverError(callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliverError(final StringCallback callback, final Call call, final Exception e) {
        OkHttpUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e);
            }
        });
    }
}
