package com.netflix.mediaclient.util;

import com.google.gson.Gson;

import org.json.JSONObject;

/** Reads of JSON fields that tolerate a missing object, a missing key and a JSON null. */
public final class JsonUtils {
    public static final Gson gson = new Gson();

    private JsonUtils() {
    }

    public static Gson gson() {
        return gson;
    }

    private static boolean present(JSONObject json, String key) {
        return json != null && json.has(key) && !json.isNull(key);
    }

    public static String getString(JSONObject json, String key, String defaultValue) {
        return present(json, key) ? json.optString(key, defaultValue) : defaultValue;
    }

    /** False when the field is missing. */
    public static boolean getBoolean(JSONObject json, String key) {
        return present(json, key) && json.optBoolean(key);
    }

    /** Zero when the field is missing. */
    public static int getInt(JSONObject json, String key) {
        return present(json, key) ? json.optInt(key) : 0;
    }

    public static JSONObject getJSONObject(JSONObject json, String key) {
        return present(json, key) ? json.optJSONObject(key) : null;
    }
}
