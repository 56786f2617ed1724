/*
 * Static forwarders to PrefsHelper under the names some callers use; each passes its arguments and
 * result through unchanged, so defaults and failures follow PrefsHelper.
 */
package com.netflix.mediaclient.util;

import android.content.Context;

/** The app's preferences under the name some callers use; see PrefsHelper. */
public final class PrefsUtil {
    private PrefsUtil() {
    }

    public static String getString2(Context context, String key, String defaultValue) { return PrefsHelper.getString2(context, key, defaultValue); }
    public static boolean putString(Context context, String key, String value) { return PrefsHelper.putString2(context, key, value); }
    public static long getLong(Context context, String key, long defaultValue) { return PrefsHelper.getLong2(context, key, defaultValue); }
    public static void putLong(Context context, String key, long value) { PrefsHelper.putLong2(context, key, value); }
    public static void putBoolean(Context context, String key, boolean value) { PrefsHelper.putBoolean2(context, key, value); }
    /**
     * commit goes to PrefsHelper.commitAsync, not commitSync, though it shares its name with the
     * Android editor's synchronous commit; the next line is the one backed by
     * PrefsHelper.commitSync.
     */
    public static void commit(Context context) { PrefsHelper.commitAsync(context); }
    public static void commitSync(Context context) { PrefsHelper.commitSync(context); }
}
