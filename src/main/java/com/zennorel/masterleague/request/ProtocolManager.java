/*
 * Sends the app's HTTP calls through OkHttpUtils and hands each result to a ReponseCallback as raw
 * text. Each send method first checks connectivity and, when offline, calls fail at once with a
 * fixed message. Otherwise it attaches token, clientId and Referer headers; the two request
 * methods also add the common fields appType, code (the app version code) and userid. The Map
 * request posts mparams as a Gson JSON body, or for GET merges the common fields into mparams; the
 * String request posts jsonstr unchanged; uploadFile sends a multipart form. Every transport error
 * is reported through fail with one fixed text.
 */
package com.zennorel.masterleague.request;

import android.text.TextUtils;

import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.DeviceIdUtils;
import com.zennorel.masterleague.utils.FileUtils;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 访问网络请求类
 *
 */
public class ProtocolManager {

    //维护一个单例
    private static ProtocolManager mInstance;

    /**
     * These maps are shared by every call. request(String, ...) clears both before refilling them,
     * and the Map request clears headers, and params too for POST.
     */
    private static Map<String, String> params = new HashMap();
    private static Map<String, String> headers = new HashMap();

    /**
     * Prefix for every call: callers pass only the path, which is appended to it.
     */
    private String BASE_URL = RequestUrl.IP;
    /**
     * Scratch value for the userid field; the String request always reassigns it before use, and
     * the Map request sets it to 0 only when logged out.
     */
    int userId;

    private ProtocolManager() {

    }

    public static ProtocolManager getInstance() {
        if (mInstance == null) {
            synchronized (ProtocolManager.class) {
                if (mInstance == null) {
                    mInstance = new ProtocolManager();
                }
            }
        }

        return mInstance;
    }


    /**
     * success gets the response body unchanged; fail gets only a message text, never a status
     * code, which is why ProtocolHelp reports code 0 for these failures.
     */
    public interface ReponseCallback {

        void success(String josn);

        void fail(String string);
    }

    public enum HttpMethod {
        POST, GET
    }

    /**
     * The (String) cast selects the JSON-string overload over the Map one; with a null body, POST
     * sends empty content.
     */
    public void request(String url, final ReponseCallback callback, HttpMethod method) {
        request((String) null, url, callback, method);
    }

    public void uploadFile(final Map<String, String> params, final String url, final ReponseCallback reponseCallback, final Map<String, File> files) {

        // Uses isNetworkConnected, while the request methods use isNetAvailable; when offline the
        // callback is called without a null check, so it must be non-null.
        if (CommonUtils.isNetworkConnected((MyApplication.getInstance())) == false) {
            reponseCallback.fail("\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
            return;
        }
        // A null params becomes an empty form; a non-null map is handed to the builder directly.
        Map<String, String> versionparams = new HashMap<>();
        if (params == null) {
            versionparams = new HashMap<>();
        } else {
            versionparams = params;
        }
        
        PostFormBuilder requestBuilder = OkHttpUtils.post();

        // A local headers map, so an upload neither reads nor changes the shared static headers.
        Map<String, String> headers = new HashMap<>();
        headers.put("token", MyApplication.getInstance().getToken());
        headers.put("clientId", DeviceIdUtils.getDeviceId(MyApplication.getInstance()));
        headers.put("Referer", "https://www.app.example/");
        requestBuilder.url(BASE_URL + url).params(versionparams).headers(headers);
        // files must not be null because its keys are iterated; each part's MIME type comes from
        // FileUtils using the file's name.
        for (String key : files.keySet()) {
            requestBuilder.addFile(key, FileUtils.getMimeType(files.get(key).getName()), files.get(key));
        }
        RequestCall request = requestBuilder.build();
        // Read, write and connect timeouts are each 20 * 1000 = 20000 ms.
        request.readTimeOut(20 * 1000);
        request.writeTimeOut(20 * 1000);
        request.connTimeOut(20 * 1000);
        request.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                if (reponseCallback != null) {
                    reponseCallback.fail("\u94fe\u63a5\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }
            }

            @Override
            public void onResponse(String response) {
                if (reponseCallback != null) {
                    reponseCallback.success(response);
                }
            }
        });

    }

    public void request(String url, final ReponseCallback callback) {
        request((String) null, url, callback, HttpMethod.POST);
    }

    public void request(Map<String, String> mparams, String url, final ReponseCallback callback) {
        request(mparams, url, callback, HttpMethod.POST);
    }

    public void request(Map<String, String> mparams, String url, final ReponseCallback reponseCallback, HttpMethod method) {

        // reponseCallback is called here and in the send callbacks without a null check, so
        // callers must pass one.
        if (CommonUtils.isNetAvailable(MyApplication.getInstance()) == false) {
            reponseCallback.fail("\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
            return;
        }
        // Rebuilt on each call from the current token and device id, so no header from an earlier
        // call remains.
        headers.clear();
        headers.put("token", MyApplication.getInstance().getToken());
        headers.put("clientId", DeviceIdUtils.getDeviceId(MyApplication.getInstance()));
        headers.put("Referer", "https://www.app.example/");
        // For POST the common fields go into the shared params map and mparams is passed
        // separately to content(...). For GET the common fields are merged into mparams.
        if (method == HttpMethod.POST) {
            if (params == null) {
                params = new HashMap<>();
            }
            // Because params has just been cleared, the userid checks below always find it empty
            // and always write a userid.
            params.clear();
            params.put("appType", "ANDROID");
            params.put("code", Integer.toString(CommonUtils.getVersionCode()));
            
            // userid is 0 when logged out, or the
            // logged-in user's id.
            if (MyApplication.getInstance().isLoggedIn() == false) {
                if (TextUtils.isEmpty(params.get("userid")) == true) {
                    userId = 0;
                    params.put("userid", Integer.toString(userId));
                }
            } else {
                if (TextUtils.isEmpty(params.get("userid")) == true) {

                    params.put("userid", Integer.toString(MyApplication.getInstance().getUserId()));
                }
            }
            // Gson serializes mparams as the body; a null mparams gives the text null. The common
            // fields go to the builder's params, separate from that body.
            OkHttpUtils.postString().url(BASE_URL + url).params(params).
                    headers(headers).content(new com.google.gson.Gson().toJson(mparams)).
                    build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    reponseCallback.fail("\u94fe\u63a5\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }

                @Override
                public void onResponse(String response) {
                    reponseCallback.success(response);
                }
            });
        } else {
            if (mparams == null) {
                mparams = new HashMap<>();
            }
            // These fields are written into the caller's own map, so they are still there after
            // the call returns.
            mparams.put("appType", "ANDROID");
            // A caller's own code (the redeem code of /coupon/exchangeCode) is kept.
            if (!mparams.containsKey("code")) {
                mparams.put("code", Integer.toString(CommonUtils.getVersionCode()));
            }
            
            if (MyApplication.getInstance().isLoggedIn() == false) {
                // A non-empty userid the caller supplied is kept: for example, userid "42" stays
                // 42 whether or not the user is logged in.
                if (TextUtils.isEmpty(mparams.get("userid")) == true) {
                    userId = 0;
                    mparams.put("userid", Integer.toString(userId));
                }
            } else {
                if (TextUtils.isEmpty(mparams.get("userid")) == true) {

                    mparams.put("userid", Integer.toString(MyApplication.getInstance().getUserId()));
                }
            }
            OkHttpUtils.get().url(BASE_URL + url).params(mparams).headers(headers).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    reponseCallback.fail("\u94fe\u63a5\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }

                @Override
                public void onResponse(String response) {
                    reponseCallback.success(response);
                }
            });
        }

    }

    public void request(String jsonstr, String url, final ReponseCallback reponseCallback, HttpMethod method) {
        if (CommonUtils.isNetAvailable(MyApplication.getInstance()) == false) {
            reponseCallback.fail("\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
            return;
        }

        // Both shared maps start empty on each call, so keys from an earlier Map POST do not carry
        // into this request.
        params.clear();
        headers.clear();
        
        params.put("appType", "ANDROID");
        params.put("code", Integer.toString(CommonUtils.getVersionCode()));
        if (MyApplication.getInstance().isLoggedIn() == false) {
            // params was just cleared, so this check always passes: userId becomes 0 when logged
            // out, or the user's id when logged in, and then goes out as userid.
            if (TextUtils.isEmpty(params.get("userid")) == true) {
                userId = 0;
            }
        } else {
            if (TextUtils.isEmpty(params.get("userid")) == true) {
                userId = MyApplication.getInstance().getUserId();
            }
        }
        params.put("userid", Integer.toString(userId));
        headers.put("token", MyApplication.getInstance().getToken());
        headers.put("clientId", DeviceIdUtils.getDeviceId(MyApplication.getInstance()));
        headers.put("Referer", "https://www.app.example/");
        if (method == HttpMethod.POST) {
            // jsonstr is the raw body; null or empty becomes an empty string.
            OkHttpUtils.postString().url(BASE_URL + url).params(params).headers(headers).content(TextUtils.isEmpty(jsonstr) ? "" : jsonstr).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    reponseCallback.fail("\u94fe\u63a5\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }

                @Override
                public void onResponse(String response) {
                    // indexOf gives -1 when absent and 0 for a match at the very start, so a body
                    // with "Exception" or "exception" after its first character is reported as
                    // fail with the fixed text instead of success.
                    if (response.indexOf("Exception") > 0 || response.indexOf("exception") > 0) {
                        reponseCallback.fail("\u94fe\u63a5\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    } else {
                        reponseCallback.success(response);
                    }
                }
            });
        } else {
            // GET sends only the common fields; jsonstr is not used on this path.
            OkHttpUtils.get().url(BASE_URL + url).params(params).headers(headers).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    reponseCallback.fail("\u94fe\u63a5\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }

                @Override
                public void onResponse(String response) {
                    reponseCallback.success(response);
                }
            });
        }
    }
}
