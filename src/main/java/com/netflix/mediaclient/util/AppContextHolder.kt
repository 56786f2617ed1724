package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preferences file (the one PrefsHelper uses) with one editor: changes made through it
 * are written by commit.
 */
class AppContextHolder(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences(PrefsHelper.prefsName, Context.MODE_PRIVATE)

    val editor: SharedPreferences.Editor by lazy { preferences.edit() }

    fun remove(key: String) {
        editor.remove(key)
    }

    fun commit(): Boolean = editor.commit()
}
