/*
 * Static helpers for the user profile flow. One posts a login result to a callback on a Handler's
 * thread, and one checks whether a profile still needs a handle. The others read, parse and write
 * the profile list, which is kept as a JSON array string in shared preferences. Loading reads the
 * key in profilesPrefKey, and saving writes the key in saveProfilesPrefKey.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration;
import com.netflix.mediaclient.servicemgr.interface_.user.User;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.util.PrefsHelper;
import com.netflix.mediaclient.util.StringUtils;

import app.profile.JsonUserProfile;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public abstract class UserProfileHelper {
    static String logTag;
    static String saveLogPrefix;
    static String saveProfilesPrefKey;
    static String profileLogPrefix;
    static String profilesPrefKey;
    static String parsePrefix;
    static String parseErrorPrefix;

    public static void notifyLoginComplete(Handler handler, final Status status, final User user, final UserAgentCallback callback) {
        // With no callback, nothing is posted.
        if (callback == null) {
            return;
        }
        // Posting makes the callback run on the handler's thread instead of the caller's.
        handler.post(new Runnable() {

            @Override
            public void run() {
                // A success needs a non-null user as well; a failed status or a missing user both
                // report null for the guid and the profile name.
                if (status.isSucceeded() && user != null) {
                    callback.onLoginComplete(status, user.getUserGuid(), user.getProfileName());
                } else {
                    callback.onLoginComplete(status, null, null);
                }
            }
        });
    }

    public static boolean isHandleMissing(UserProfile profile) {
        if (profile == null) {
            // A null profile counts as not missing a handle.
            return false;
        }
        HandleConfiguration handleConfiguration = profile.getHandleConfiguration();
        // Example: an empty full handle together with a configuration that requires a handle gives
        // true; any non-empty handle, or no configuration, gives false.
        return TextUtils.isEmpty(profile.getFullHandle()) && handleConfiguration != null &&
                handleConfiguration.isHandleRequired();
    }

    public static void initStrings(boolean flavour) {
        if (flavour) {
            initStrings(false);
        }
        UserProfileHelper.profilesPrefKey = StringDecoder.decode("");
        UserProfileHelper.parsePrefix = StringDecoder.decode("");
        UserProfileHelper.profileLogPrefix = StringDecoder.decode("");
        UserProfileHelper.saveLogPrefix = StringDecoder.decode("");
        UserProfileHelper.parseErrorPrefix = StringDecoder.decode("");
        UserProfileHelper.logTag = StringDecoder.decode("");
        UserProfileHelper.saveProfilesPrefKey = StringDecoder.decode("");
    }

    public static String loadProfilesJson(Context context) {
        return PrefsHelper.getString(context, profilesPrefKey, null);
    }

    public static ArrayList parseProfiles(String jsonString) {
        int i = 0;
        // The raw JSON is logged before the blank check, so null and empty inputs are logged too.
        Log.debug(logTag, parsePrefix + jsonString);
        if (StringUtils.isBlank(jsonString)) {
            // A blank input returns null, whereas a parse error returns a list, so callers must
            // handle both results.
            return null;
        }
        ArrayList<JsonUserProfile> profiles = new ArrayList<>();
        try {
            // The top-level value must be an array; any other JSON value throws
            // ClassCastException, which the JSONException handler below does not catch.
            JSONArray json = (JSONArray) new JSONTokener(jsonString).nextValue();
            while (i < json.length()) {
                // Each element is parsed again from its string form, so both nested objects and
                // strings holding object JSON are accepted.
                JSONObject jsonProfile = new JSONObject(json.opt(i).toString());
                JsonUserProfile profile = new JsonUserProfile(jsonProfile);
                // The check skips building the log string when logging is off.
                if (Log.enabled) {
                    Log.debug(logTag, profileLogPrefix + profile);
                }
                profiles.add(profile);
                i++;
            }
        } catch (JSONException e) {
            // Profiles parsed before the error stay in the returned list.
            Log.error(logTag, parseErrorPrefix + e);
        }
        return profiles;
    }

    public static void saveProfiles(Context context, List profiles) {
        JSONArray json = new JSONArray();
        // A null list is saved as an empty array.
        if (profiles != null) {
            for (UserProfile profile : (List<UserProfile>) profiles) {
                // Each profile is stored as its toString text, so the saved array holds strings
                // that parseProfiles parses again one by one.
                json.put(profile.toString());
            }
        }
        Log.debug(logTag, saveLogPrefix + json);
        String jsonString = json.toString();
        // Overwrites any earlier value for this key.
        PrefsHelper.putString(context, saveProfilesPrefKey, jsonString);
    }

    static {
        initStrings(false);
    }
}
