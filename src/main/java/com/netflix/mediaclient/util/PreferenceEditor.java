package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.SharedPreferences;

/** One editor of the app's preferences (the file PrefsHelper reads), committed at once. */
public final class PreferenceEditor {
    public final SharedPreferences.Editor prefsEditor;

    public PreferenceEditor(Context context) {
        prefsEditor = context.getSharedPreferences(PrefsHelper.prefsName, Context.MODE_PRIVATE).edit();
    }

    public void remove(String key) {
        prefsEditor.remove(key);
    }

    public boolean commit() {
        return prefsEditor.commit();
    }
}
