/*
 * Static forwarders that let callers reach PrefsHelper under other method names; no method adds
 * logic, so defaults, return values and failures are PrefsHelper's own.
 */
package com.netflix.mediaclient.util;

import android.content.Context;

/** The app's preferences under the names the user agent uses; see PrefsHelper. */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static String getString(Context context, String key, String defaultValue) { return PrefsHelper.getString2(context, key, defaultValue); }
    public static void putLong(Context context, String key, long value) { PrefsHelper.putLong2(context, key, value); }
    public static void remove(Context context, String key) { PrefsHelper.remove(context, key); }
    /**
     * flush maps to PrefsHelper.commitAsync; this class offers no counterpart to commitSync.
     */
    public static void flush(Context context) { PrefsHelper.commitAsync(context); }
}
