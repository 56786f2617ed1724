/*
 * Static wrappers over one private SharedPreferences file, named by prefsName, for reading and
 * writing int, long, String, boolean and string-set values. Each accessor first passes its context
 * and key through isValidKey. A failed check, or any Throwable during access, is logged and turned
 * into the caller's default, false or null instead of propagating. putStringSet has no try block,
 * so its exceptions do reach the caller. Writes go through apply(), and commitSync and commitAsync
 * commit the same file; the short-named methods near the end forward their arguments unchanged to
 * the numbered ones.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.netflix.mediaclient.Log;

import java.util.Set;

public abstract class PrefsHelper {
	/**
	 * Serves both as the preferences file name and as the log tag in every message from this
	 * class.
	 */
	static String prefsName;
    /**
     * The one fixed key under which getStringSet2 and putStringSet keep their single set; callers
     * cannot choose another.
     */
    static String stringSetKey;

    // String table entries for this class:
    static String commitFailedMessage;
    static String nullEditorMessage;
    static String writeFailedMessage;
    static String nullKeyMessage;
    static String readFailedMessage;
    static String nullContextMessage;
    static String nullPrefsMessage;

    public static int getInt2(Context applicationContext, String key, int defaultValue) {
        // A null context or key returns defaultValue without touching storage.
        if (!isValidKey(applicationContext, key)) {
            return defaultValue;
        }

        try {
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(prefsName,
                    Context.MODE_PRIVATE);
            // A value of another type stored under key makes getInt throw ClassCastException,
            // which the catch below turns into defaultValue.
            return sharedPreferences.getInt(key, defaultValue);
        } catch (Throwable e) {
            // Catching Throwable means callers never see a read failure, only the default value.
            Log.errorFormatted(prefsName, readFailedMessage, e);
        }

        return defaultValue;
    }

    public static long getLong2(Context applicationContext, String key, long defaultValue) {
        if (!isValidKey(applicationContext, key)) {
            return defaultValue;
        }

        try {
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(prefsName,
                    Context.MODE_PRIVATE);
            return sharedPreferences.getLong(key, defaultValue);
        } catch (Throwable e) {
            Log.errorFormatted(prefsName, readFailedMessage, e);
        }

        return defaultValue;
    }

    public static String getString2(Context applicationContext, String key, String defaultValue) {
        if (!isValidKey(applicationContext, key)) {
            return defaultValue;
        }

        try {
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(prefsName,
                    Context.MODE_PRIVATE);
            return sharedPreferences.getString(key, defaultValue);
        } catch (Throwable e) {
            Log.errorFormatted(prefsName, readFailedMessage, e);
        }

        return defaultValue;
    }

    /**
     * Any Throwable from creating or running PrefsCommitTask is logged with commitFailedMessage
     * and not rethrown.
     */
    public static void commitAsync(Context applicationContext) {
        try {
            Thread thread = new Thread(new PrefsCommitTask(applicationContext));
            thread.run();
        } catch (Throwable e) {
            Log.errorFormatted(prefsName, commitFailedMessage, e);
        }
    }

    public static void remove(Context context, String key) {
        if (!isValidKey(context, key)) {
            return;
        }
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            // Checked explicitly so that a null store is logged apart from a thrown exception.
            if (sharedPreferences == null) {
                Log.error(prefsName, nullPrefsMessage);
                return;
            }
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor == null) {
                Log.error(prefsName, nullEditorMessage);
                return;
            }

            editor.remove(key);
            // apply() updates the in-memory store at once and returns before the disk write
            // finishes.
            editor.apply();
        } catch (Throwable e) {
            Log.errorFormatted(prefsName, writeFailedMessage, e);
        }
    }

    public static void putBoolean2(Context applicationContext, String key, boolean value) {
        if (!isValidKey(applicationContext, key)) {
            return;
        }

        try {
            SharedPreferences.Editor editor = applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
            editor.putBoolean(key, value);
            editor.apply();
        } catch (Throwable e) {
            Log.errorFormatted(prefsName, writeFailedMessage, e);
        }
    }

    /**
     * Unlike putLong2 and putBoolean2, this returns true once apply() has been called, and false
     * for an invalid key or a caught Throwable. apply() reports no disk failure, so true does not
     * prove the value was written.
     */
    public static boolean putInt2(Context applicationContext, String key, int value) {
        if (!isValidKey(applicationContext, key)) {
            return false;
        }

        try {
            SharedPreferences.Editor editor = applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
            editor.putInt(key, value);
            editor.apply();
            return true;
        } catch (Throwable e) {
            Log.errorFormatted(prefsName, writeFailedMessage, e);
        }

        return false;
    }

    public static void putLong2(Context applicationContext, String key, long value) {
        if (!isValidKey(applicationContext, key)) {
            return;
        }

        try {
            SharedPreferences.Editor editor = applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
            editor.putLong(key, value);
            editor.apply();
        } catch (Throwable e) {
            Log.errorFormatted(prefsName, writeFailedMessage, e);
        }
    }

    public static boolean putString2(Context applicationContext, String key, String value) {
        if (!isValidKey(applicationContext, key)) {
            return false;
        }

        try {
            SharedPreferences.Editor editor = applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
            editor.putString(key, value);
            editor.apply();
            return true;
        } catch (Throwable e) {
            Log.errorFormatted(prefsName, writeFailedMessage, e);
        }

        return false;
    }

    /**
     * There is no default parameter: an absent key, invalid arguments or a failure all give false.
     */
    public static boolean getBoolean2(Context appComtext, String key) {
        if (!isValidKey(appComtext, key)) {
            return false;
        }

        try {
            SharedPreferences sharedPreferences = appComtext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(key, false);
        } catch (Throwable e) {
            Log.errorFormatted(prefsName, readFailedMessage, e);
        }
        return false;
    }

    public static void commitSync(Context applicationContext) {
        try {
            // commit() blocks until the write ends; its boolean result is discarded, so only
            // thrown failures reach the log.
            applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().commit();
        } catch (Throwable e) {
            Log.errorFormatted(prefsName, commitFailedMessage, e);
        }
    }

    /**
     * Only null is rejected, and each rejection logs a warning naming the missing argument.
     */
    public static boolean isValidKey(Context applicationContext, String key) {
        if (applicationContext == null) {
            Log.warn(prefsName, nullContextMessage);
            return false;
        }

        if (key == null) {
            Log.warn(prefsName, nullKeyMessage);
            return false;
        }

        return true;
    }

    public static Set<String> getStringSet2(Context applicationContext) {

        String key = stringSetKey;
        if (!isValidKey(applicationContext, key)) {
            return null;
        }

        try {
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(prefsName,
                    Context.MODE_PRIVATE);
            // Returns null when no set has been stored under stringSetKey.
            return sharedPreferences.getStringSet(key, null);
        } catch (Throwable e) {
            Log.errorFormatted(prefsName, readFailedMessage, e);
        }
        return null;
    }

    public static void putStringSet(Context applicationContext, Set<String> mutableSet) {
        String key = stringSetKey;

        if (!isValidKey(applicationContext, key)) {
            return;
        }

        // There is no try block here, so exceptions from the store propagate to the caller, unlike
        // in the other writers.
        SharedPreferences.Editor editor = applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putStringSet(key, mutableSet);
        editor.apply();
    }

    static {
        // Runs on first use of the class, so prefsName and the keys are set before any accessor
        // reads them.
        initStrings(false);
    }

    // The same reads and writes under the names other callers use.
    public static String getString(Context context, String key, String defaultValue) { return getString2(context, key, defaultValue); }
    public static String getKey(Context context, String key, String defaultValue) { return getString2(context, key, defaultValue); }
    public static boolean putString(Context context, String key, String value) { return putString2(context, key, value); }
    public static int getInt(Context context, String key, int defaultValue) { return getInt2(context, key, defaultValue); }
    public static boolean putInt(Context context, String key, int value) { return putInt2(context, key, value); }
    public static long getLong(Context context, String key, long defaultValue) { return getLong2(context, key, defaultValue); }
    public static void putLong(Context context, String key, long value) { putLong2(context, key, value); }
    public static boolean getBoolean(Context context, String key) { return getBoolean2(context, key); }
    public static void putBoolean(Context context, String key, boolean value) { putBoolean2(context, key, value); }
    public static Set<String> getStringSet(Context context) { return getStringSet2(context); }
    public static void clear(Context context, String key) { remove(context, key); }
    /**
     * commit forwards to commitAsync, not to commitSync.
     */
    public static void commit(Context context) { commitAsync(context); }

    public static void initStrings(boolean resetPrevious) {
      // With true, the assignments run twice, and each pass reassigns every field.
      if(resetPrevious) initStrings(false);
     stringSetKey = StringDecoder.decode("");
     nullContextMessage = StringDecoder.decode("");
     nullEditorMessage = StringDecoder.decode("");
     prefsName = StringDecoder.decode("");
     writeFailedMessage = StringDecoder.decode("");
     nullKeyMessage = StringDecoder.decode("");
     readFailedMessage = StringDecoder.decode("");
     nullPrefsMessage = StringDecoder.decode("");
     commitFailedMessage = StringDecoder.decode("");
        return;
    }


}
