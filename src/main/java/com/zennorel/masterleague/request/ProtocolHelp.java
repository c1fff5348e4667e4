/*
 * Turns ProtocolManager's raw text responses into a parsed result or an error for HttpCallBack.
 * The request overloads fill in defaults (POST, no params, no class, single-object parsing). They
 * end in a few methods that call ProtocolManager.request, or uploadFile for files, with an
 * anonymous ReponseCallback. That callback reads the response's "code": 100 is success, delivering
 * the raw text when no class was given, or what JsonUtils parses into one object or a list. Any
 * other code becomes fail with the server's "message", or a fixed fallback text when that is
 * empty; transport failures reach fail with code 0.
 */
package com.zennorel.masterleague.request;

import android.content.Context;
import android.util.Log;

import com.zennorel.masterleague.utils.JsonUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 统一请求处理
 *
 */
public class ProtocolHelp {

    // 维护一个单例
    private static ProtocolHelp mInstance;
    private Context context;

    private ProtocolHelp(Context context) {
        this.context = context;
    }

    /**
     * Double-checked lazy singleton: the context given on the first call is the one kept, and
     * later calls return that same instance whatever context they pass.
     */
    public static ProtocolHelp getInstance(Context context) {
        if (mInstance == null) {
            synchronized (ProtocolHelp.class) {
                if (mInstance == null) {
                    mInstance = new ProtocolHelp(context);
                }
            }
        }

        return mInstance;
    }


    /**
     * success gets either the raw response String (when no class is given) or the object or List
     * parsed from it; fail gets a message plus the server's code, or 0 when ProtocolManager
     * reported the failure.
     */
    public interface HttpCallBack {
        void success(Object o);

        void fail(String errorMsg, int errorCode);
    }


    /**
     * No params and no class, so success receives the raw response String; method picks GET or
     * POST.
     */
    public void protocolHelp(String url, ProtocolManager.HttpMethod method, HttpCallBack httpCallBack) {
        protocolHelp(null, url, method, null, httpCallBack, false);
    }

    /**
     * Multipart upload: params become form fields and each files entry becomes a file part under
     * its key. The response is checked like the request paths below, but cls is always parsed as a
     * single object, never a list.
     */
    public void protocolHelpFile(Map<String, String> params, final String url, final Map<String, File> files, final Class cls, final HttpCallBack httpCallBack) {
        ProtocolManager.getInstance().uploadFile(params, url, new ProtocolManager.ReponseCallback() {
            @Override
            public void fail(String string) {
                if (httpCallBack != null) {
                    httpCallBack.fail(string, 0);
                }
            }

            @Override
            public void success(String josn) {
                Log.e("response", josn);
                org.json.JSONObject jsonObject = JsonUtils.parseJsonObject(josn);
                // optInt yields 0 when "code" is missing or not a number, so such a body takes the
                // failure branch with code 0.
                int retCode = jsonObject.optInt("code"); //错误码
                if (retCode == 100) {
                    // No class requested: the unparsed body string is what success receives.
                    if (cls == null) {
                        httpCallBack.success(josn);
                    } else {    //单个解析
                        // If parseObject returns null the call ends in fail with the fixed
                        // fallback text and code 100, so fail can carry code 100 even though the
                        // server reported success.
                        Object obj = JsonUtils.parseObject(josn, cls);
                        if (obj != null) {
                            if (httpCallBack != null) {
                                httpCallBack.success(obj);
                            }
                        } else {
                            httpCallBack.fail("\u94fe\u63a5\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", retCode);
                        }
                    }
                } else {
                    // optString returns an empty string for a missing key, so a body without
                    // "message" gets the fixed fallback text.
                    String errorMsg = jsonObject.optString("message");
                    if (errorMsg != null && !errorMsg.isEmpty()) {
                        httpCallBack.fail(errorMsg, retCode);
                    } else {
                        httpCallBack.fail("\u94fe\u63a5\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", retCode);

                    }

                }


            }
        },files);
    }


    /**
     * Same as the first overload, but a non-null cls is used to parse the body into one object.
     */
    public void protocolHelp(String url, ProtocolManager.HttpMethod method, Class cls, HttpCallBack httpCallBack) {
        protocolHelp(null, url, method, cls, httpCallBack, false);
    }

    //不需要实体类  post请求
    public void protocolHelp(String url, HttpCallBack httpCallBack) {
        // Here and in the next two overloads, the null first argument together with a boolean last
        // argument selects the six-argument Map overload.
        ProtocolHelp.this.protocolHelp(null, url, ProtocolManager.HttpMethod.POST, null, httpCallBack, false);
    }

    //需要实体类  post请求
    public void protocolHelp(String url, Class cls, HttpCallBack httpCallBack) {
        ProtocolHelp.this.protocolHelp(null, url, ProtocolManager.HttpMethod.POST, cls, httpCallBack, false);
    }
    //需要实体类  post请求
    public void protocolHelp(String url, Class cls, HttpCallBack httpCallBack, boolean isList) {
        // With isList true the handler calls JsonUtils.parseList with an empty third argument
        // instead of parseObject.
        ProtocolHelp.this.protocolHelp(null, url, ProtocolManager.HttpMethod.POST, cls, httpCallBack, isList);
    }

    //不需要实体类  post请求
    public void protocolHelp(final Map<String, String> params, final String url, final HttpCallBack httpCallBack) {
        protocolHelp(params, url, ProtocolManager.HttpMethod.POST, null, httpCallBack, false);
    }

    public void protocolHelp(final Map<String, String> params, final String url, final Class cls, final HttpCallBack httpCallBack) {
        // POST with params; a non-null cls is parsed as one object.
        protocolHelp(params, url, ProtocolManager.HttpMethod.POST, cls, httpCallBack, false);
    }

    //不需要实体类
    public void protocolHelp(Map<String, String> params, String url, ProtocolManager.HttpMethod method, HttpCallBack httpCallBack) {
        protocolHelp(params, url, method, null, httpCallBack, false);
    }

    /**
     * Here cls comes before method, whereas the other Map overloads take method third; the result
     * is parsed as a single object.
     */
    public void protocolHelp(Map<String, String> params, String url, Class cls, ProtocolManager.HttpMethod method, HttpCallBack httpCallBack) {
        protocolHelp(params, url, method, cls, httpCallBack, false);
    }

    //重载方法，不需要指定请求类型
    public void protocolHelp(Map<String, String> params, String url, Class cls, HttpCallBack httpCallBack, boolean isList) {
        protocolHelp(params, url, ProtocolManager.HttpMethod.POST, cls, httpCallBack, isList);
    }

    // isList 为 true 时按列表解析，否则按单个实体解析
    public void protocolHelp(final Map<String, String> params, final String url, final ProtocolManager.HttpMethod method, final Class cls, final HttpCallBack httpCallBack, final boolean isList) {
        // Goes through ProtocolManager's Map request: for POST the params map becomes a JSON body,
        // and for GET it is merged with the common fields and sent as request parameters.
        ProtocolManager.getInstance().request(params, url, new ProtocolManager.ReponseCallback() {
            @Override
            public void fail(String string) {
                if (httpCallBack != null) {
                    httpCallBack.fail(string, 0);
                }
            }

            @Override
            public void success(String josn) {
                Log.i("request", josn);
                org.json.JSONObject jsonObject = JsonUtils.parseJsonObject(josn);
                int retCode = jsonObject.optInt("code"); //错误码
                if (retCode == 100) {
                    if (cls == null) {
                        httpCallBack.success(josn);
                    } else {
                        Object generic;
                        if (isList) {
                            // An empty string is passed as parseList's third argument here; the
                            // String-isList overload below passes the caller's value in that
                            // place.
                            generic = JsonUtils.parseList(josn, cls, "");

                        } else {
                            generic = JsonUtils.parseObject(josn, cls);
                        }

                        // A null parse result, list or object, is reported as fail with the fixed
                        // fallback text and code 100.
                        if (generic != null) {
                            if (httpCallBack != null) {
                                httpCallBack.success(generic);
                            }
                        } else {
                            httpCallBack.fail("\u94fe\u63a5\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", retCode);
                        }
                    }
                } else {
                    // Failure mapping: the server message if it is non-empty, else the fixed text,
                    // always with the server's code.
                    String errorMsg = jsonObject.optString("message");
                    if (errorMsg != null && !errorMsg.isEmpty()) {
                        httpCallBack.fail(errorMsg, retCode);
                    } else {
                        httpCallBack.fail("\u94fe\u63a5\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", retCode);

                    }

                }
            }
        }, method);
    }

    /**
     * Map 参数请求，结果按列表解析
     *
     * @param method         请求方法
     */
    public void protocolHelp(final Map<String, String> params, final String url, final ProtocolManager.HttpMethod method, final Class cls, final HttpCallBack httpCallBack, final String isList) {
        // Here isList is a String: when cls is non-null the body is always parsed as a list, and
        // isList is handed to parseList unchanged as its third argument.
        ProtocolManager.getInstance().request(params, url, new ProtocolManager.ReponseCallback() {
            @Override
            public void fail(String string) {
                if (httpCallBack != null) {
                    httpCallBack.fail(string, 0);
                }
            }

            @Override
            public void success(String josn) {
                Log.i("request", josn);
                org.json.JSONObject jsonObject = JsonUtils.parseJsonObject(josn);
                int retCode = jsonObject.optInt("code"); //错误码
                if (retCode == 100) {
                    if (cls == null) {
                        httpCallBack.success(josn);
                    } else {    //列表解析
                        List list = JsonUtils.parseList(josn, cls, isList);
                        if (list != null) {
                            if (httpCallBack != null) {
                                httpCallBack.success(list);
                            }
                        } else {
                            httpCallBack.fail("\u94fe\u63a5\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", retCode);
                        }
                    }
                } else {
                    String errorMsg = jsonObject.optString("message");
                    if (errorMsg != null && !errorMsg.isEmpty()) {
                        httpCallBack.fail(errorMsg, retCode);
                    } else {
                        httpCallBack.fail("\u94fe\u63a5\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", retCode);

                    }

                }

            }
        }, method);


    }

    /**
     * Map 参数请求，结果按单个实体解析
     *
     * @param method         请求方法
     */
    public void protocolHelp(final Map<String, String> params, final String url, final ProtocolManager.HttpMethod method, final Class cls, final HttpCallBack httpCallBack) {
        // Single-object counterpart of the overload above, using the same Map transport and code
        // handling. It differs from the six-argument boolean overload with isList false only in
        // logging the body at error level.
        ProtocolManager.getInstance().request(params, url, new ProtocolManager.ReponseCallback() {
            @Override
            public void fail(String string) {
                if (httpCallBack != null) {
                    httpCallBack.fail(string, 0);
                }
            }

            @Override
            public void success(String josn) {
                Log.e("response", josn);
                org.json.JSONObject jsonObject = JsonUtils.parseJsonObject(josn);
                int retCode = jsonObject.optInt("code"); //错误码
                if (retCode == 100) {
                    if (cls == null) {
                        httpCallBack.success(josn);
                    } else {    //单个解析
                        Object obj = JsonUtils.parseObject(josn, cls);
                        if (obj != null) {
                            if (httpCallBack != null) {
                                httpCallBack.success(obj);
                            }
                        } else {
                            httpCallBack.fail("\u94fe\u63a5\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", retCode);
                        }
                    }
                } else {
                    String errorMsg = jsonObject.optString("message");
                    if (errorMsg != null && !errorMsg.isEmpty()) {
                        httpCallBack.fail(errorMsg, retCode);
                    } else {
                        httpCallBack.fail("\u94fe\u63a5\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", retCode);

                    }

                }

            }
        }, method);


    }

    /**
     * 发送json请求
     *
     * @param jsonStr        json字符串
     * @param cls            封装的实体类
     * @param method         请求方法，post，get等
     */
    public void protocolHelp(String jsonStr, final String url, final ProtocolManager.HttpMethod method, final Class cls, final HttpCallBack httpCallBack) {
        // jsonStr goes through ProtocolManager's String request: with POST it is the request body
        // (an empty body when jsonStr is null or empty), and with GET it is not sent, so only the
        // common fields go out. A POST reply containing "Exception" or "exception" reaches fail
        // with code 0 instead of this success handler.
        ProtocolManager.getInstance().request(jsonStr, url, new ProtocolManager.ReponseCallback() {
            @Override
            public void fail(String string) {
                if (httpCallBack != null) {
                    httpCallBack.fail(string, 0);
                }
            }

            @Override
            public void success(String josn) {
                Log.e("response", josn);
                org.json.JSONObject jsonObject = JsonUtils.parseJsonObject(josn);
                int retCode = jsonObject.optInt("code"); //错误码
                if (retCode == 100) {
                    if (cls == null) {
                        httpCallBack.success(josn);
                    } else {    //单个解析
                        Object obj = JsonUtils.parseObject(josn, cls);
                        if (obj != null) {
                            if (httpCallBack != null) {
                                httpCallBack.success(obj);
                            }
                        } else {
                            httpCallBack.fail("\u94fe\u63a5\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", retCode);
                        }
                    }
                } else {
                    String errorMsg = jsonObject.optString("message");
                    if (errorMsg != null && !errorMsg.isEmpty()) {
                        httpCallBack.fail(errorMsg, retCode);
                    } else {
                        httpCallBack.fail("\u94fe\u63a5\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", retCode);

                    }

                }

            }
        }, method);


    }

}
