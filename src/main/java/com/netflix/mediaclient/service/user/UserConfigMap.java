/*
 * Loads a flat JSON object kept in shared preferences into an in-memory string map. Each top-level
 * key maps to its value read as a string. A blank or missing preference leaves the map empty, and
 * parse failures are logged rather than thrown.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.PrefsHelper;
import com.netflix.mediaclient.util.StringUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UserConfigMap {
    public final HashMap<String, String> configValues;
    public final Context context;

    public UserConfigMap(Context context) {
        this.configValues = new HashMap<>();
        this.context = context;
        // Loading runs in the constructor, so configValues is filled before a caller can read it;
        // later changes to the preference are seen only if loadConfig runs again.
        loadConfig();
    }

    public final void loadConfig() {
        JSONObject jsonConfig;
        String jsonString = PrefsHelper.getString(this.context, configPrefKey, null);
        if (StringUtils.isBlank(jsonString)) {
            return;
        }
        try {
            jsonConfig = new JSONObject(jsonString);
            JSONArray jsonArray = jsonConfig.names();
            // An empty object such as {} has no names, so only a debug line is logged.
            if (jsonArray != null && jsonArray.length() >= 1) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    String key = jsonArray.getString(i);
                    // getString turns non-string values into text, so {"a":1} stores "1"; calling
                    // loadConfig again overwrites keys but never removes stale ones.
                    configValues.put(key, jsonConfig.getString(key));
                }
            } else {
                Log.debug(logTag, emptyConfigMessage);
            }
        } catch (Throwable e) {
            Log.errorWithThrowable(logTag, loadErrorMessage, e);
        }
    }

    public static void initStrings(boolean flavour) {
        if (flavour) {
            initStrings(false);
        }
        emptyConfigMessage = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
        configPrefKey = StringDecoder.decode("");
        loadErrorMessage = StringDecoder.decode("");
    }

    static String logTag;
    static String configPrefKey;
    static String loadErrorMessage;
    static String emptyConfigMessage;

    static {
        initStrings(false);
    }
}
