/*
 * Reads values from org.json objects with fallbacks, and maps a JSONObject onto a class through
 * Gson.
 */
package com.torrato.foundation.utils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * org.json 取值与 Gson 转对象
 */
public class JSONUtils {

    /**
     * 取 json 串中名为 name 的对象,取不到返回 defaultValue
     */
    public static JSONObject getJSONObject(String json, String name, JSONObject defaultValue) {
        try {
            JSONObject object = new JSONObject(json).optJSONObject(name);
            return object == null ? defaultValue : object;
        } catch (JSONException | NullPointerException e) {
            return defaultValue;
        }
    }

    public static <T> T getObject(JSONObject jsonObject, Class<T> clazz) {
        return jsonObject == null ? null : new Gson().fromJson(jsonObject.toString(), clazz);
    }

    public static String getString(JSONObject jsonObject, String name) {
        // optString returns an empty string for a missing key, so a null object and a missing key
        // both give "".
        return jsonObject == null ? "" : jsonObject.optString(name);
    }
}
