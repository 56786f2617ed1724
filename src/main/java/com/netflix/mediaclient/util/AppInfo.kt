package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/** The game app's own package facts. */
object AppInfo {
    /** The app's package info, or null when the package manager does not know it. */
    @JvmStatic fun getPackageInfo(context: Context): PackageInfo? =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    /** The version code, or -1 when unknown. */
    @JvmStatic fun getVersionCode(context: Context): Int = getPackageInfo(context)?.longVersionCode?.toInt() ?: -1

    @JvmStatic fun getVersionName(context: Context): String? = getPackageInfo(context)?.versionName

    @JvmStatic fun versionName(context: Context): String? = getVersionName(context)

    @JvmStatic fun getAppIdentifier(context: Context): String = context.packageName
}
