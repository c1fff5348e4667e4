package com.zennorel.masterleague.request;

import android.text.TextUtils;

import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.DeviceIdUtils;
import com.zennorel.masterleague.utils.FileUtils;

import f.e.a.a.b;
import f.e.a.a.d.d_2;
import f.e.a.a.h.g_2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import k.f_2;

/**
 * 访问网络请求类
 *
 */
public class ProtocolManager {

    //维护一个单例
    private static ProtocolManager mInstance;

    /**
     * These maps are shared by every call. request(String, ...) clears both before refilling them,
     * and the Map request clears headers.
     */
    private static Map<String, String> params = new HashMap();
    private static Map<String, String> headers = new HashMap();

    /**
     * Every url passed in is a relative path appended to this base.
     */
    private String BASE_URL = RequestUrl.IP;
    /**
     * Recomputed on each request from login state, and 0 when logged out.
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


    public interface ReponseCallback {

        void success(String josn);

        void fail(String string);
    }

    public enum HttpMethod {
        POST, GET
    }

    public void request(String url, final ReponseCallback callback, HttpMethod method) {
        request((String) null, url, callback, method);
    }

    public void uploadFile(final Map<String, String> params, final String url, final ReponseCallback reponseCallback, final Map<String, File> files) {

        // Fails through the callback without sending anything, so reponseCallback must not be null
        // here.
        if (CommonUtils.isNetworkConnected((MyApplication.getInstance())) == false) {
            reponseCallback.fail("\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
            return;
        }
        Map<String, String> versionparams = new HashMap<>();
        // A null params becomes an empty map. A supplied map is used as is.
        if (params == null) {
            versionparams = new HashMap<>();
        } else {
            versionparams = params;
        }
        
        d_2 requestBuilder = b.h();

        // Uses a local header map, so uploads leave the shared static headers untouched.
        Map<String, String> headers = new HashMap<>();
        headers.put("token", MyApplication.getInstance().getToken());
        headers.put("clientId", DeviceIdUtils.getDeviceId(MyApplication.getInstance()));
        headers.put("Referer", "https://www.app.example/");
        requestBuilder.g(BASE_URL + url).e(versionparams).d(headers);
        // files must not be null. Each part's MIME type is derived from its file name.
        for (String key : files.keySet()) {
            requestBuilder.h(key, FileUtils.getMimeType(files.get(key).getName()), files.get(key));
        }
        g_2 request = requestBuilder.c();
        // 20 * 1000 = 20000, and the same value is passed to each of these three calls.
        request.j(20 * 1000);
        request.k(20 * 1000);
        request.b(20 * 1000);
        request.d(new f.e.a.a.e.d_2() {
            @Override
            public void onError(f_2 call, Exception e) {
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

        if (CommonUtils.isNetAvailable(MyApplication.getInstance()) == false) {
            reponseCallback.fail("\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
            return;
        }
        headers.clear();
        headers.put("token", MyApplication.getInstance().getToken());
        headers.put("clientId", DeviceIdUtils.getDeviceId(MyApplication.getInstance()));
        headers.put("Referer", "https://www.app.example/");
        // For POST the common fields go into the shared params map and mparams is passed
        // separately to k(...). For GET the common fields are merged into mparams.
        if (method == HttpMethod.POST) {
            if (params == null) {
                params = new HashMap<>();
            }
            params.put("appType", "ANDROID");
            params.put("code", Integer.toString(CommonUtils.getVersionCode()));
            
            // A userid supplied by the caller is kept. Otherwise it is 0 when logged out, or the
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
            b.j().g(BASE_URL + url).e(params).
                    d(headers).k(new f.f.d.f_2().z(mparams)).
                    c().d(new f.e.a.a.e.d_2() {
                @Override
                public void onError(f_2 call, Exception e) {
                    reponseCallback.fail("\u94fe\u63a5\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }

                @Override
                public void onResponse(String response) {
                    reponseCallback.success(response);
                }
            });
        } else {
            // GET adds appType, code and userid directly into the caller's map, so the caller sees
            // these keys afterwards.
            if (mparams == null) {
                mparams = new HashMap<>();
            }
            mparams.put("appType", "ANDROID");
            mparams.put("code", Integer.toString(CommonUtils.getVersionCode()));
            
            if (MyApplication.getInstance().isLoggedIn() == false) {
                if (TextUtils.isEmpty(mparams.get("userid")) == true) {
                    userId = 0;
                    mparams.put("userid", Integer.toString(userId));
                }
            } else {
                if (TextUtils.isEmpty(mparams.get("userid")) == true) {

                    mparams.put("userid", Integer.toString(MyApplication.getInstance().getUserId()));
                }
            }
            b.d().g(BASE_URL + url).e(mparams).d(headers).c().d(new f.e.a.a.e.d_2() {
                @Override
                public void onError(f_2 call, Exception e) {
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

        // Both shared maps are reset, so userid is recomputed from login state on every call.
        params.clear();
        headers.clear();
        
        params.put("appType", "ANDROID");
        params.put("code", Integer.toString(CommonUtils.getVersionCode()));
        if (MyApplication.getInstance().isLoggedIn() == false) {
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
            // A null or empty jsonstr is sent as an empty body.
            b.j().g(BASE_URL + url).e(params).d(headers).k(TextUtils.isEmpty(jsonstr) ? "" : jsonstr).c().d(new f.e.a.a.e.d_2() {
                @Override
                public void onError(f_2 call, Exception e) {
                    reponseCallback.fail("\u94fe\u63a5\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }

                @Override
                public void onResponse(String response) {
                    // indexOf > 0 ignores a match at position 0. A body starting with "Exception"
                    // still counts as success, while "Exception" found later turns the response
                    // into a failure.
                    if (response.indexOf("Exception") > 0 || response.indexOf("exception") > 0) {
                        reponseCallback.fail("\u94fe\u63a5\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    } else {
                        reponseCallback.success(response);
                    }
                }
            });
        }
    }
}
