package com.zennorel.masterleague.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.json.JSONException;

import java.util.List;

/**
 * Parses server replies. JSON keys map to the bean field names.
 */
public class JsonUtils {

    /**
     * The reply as an org.json object; a reply that is not a JSON object gives an empty one, so
     * its code reads as 0 and the request fails.
     */
    public static org.json.JSONObject parseJsonObject(String json) {
        try {
            return new org.json.JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return new org.json.JSONObject();
        }
    }

    /**
     * The reply as a bean of the given class, or null when it does not parse.
     */
    public static Object parseObject(String json, Class cls) {
        try {
            return JSON.parseObject(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The array under key as a list of beans; an empty key means the reply itself is the array.
     * Null when it does not parse.
     */
    public static List parseList(String json, Class cls, String key) {
        try {
            JSONArray array;
            if (key == null || key.isEmpty()) {
                array = JSON.parseArray(json);
            } else {
                JSONObject object = JSON.parseObject(json);
                array = object == null ? null : object.getJSONArray(key);
            }
            return array == null ? null : array.toJavaList(cls);
        } catch (Exception e) {
            return null;
        }
    }
}
