package com.netflix.mediaclient.util

import android.content.Context
import android.provider.Settings

/** This device's id as the app sees it (the system's per-app ANDROID_ID), or "" when the system has none. */
fun AppInfo.deviceId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
