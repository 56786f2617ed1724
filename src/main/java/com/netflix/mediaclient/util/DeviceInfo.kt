package com.netflix.mediaclient.util

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.os.Build
import android.util.DisplayMetrics

/** Facts about the device and the app build. The memory facts come from DeviceInfo2. */
object DeviceInfo {
    /** Measures what is read once per process (the device's total memory). */
    @JvmStatic fun setup(context: Context) {
        DeviceInfo2.getTotalMemoryMb(context)
    }

    /** Total memory in bytes; -1 until setup has measured it. */
    @JvmStatic val totalMemory: Long get() = DeviceInfo2.totalMemoryBytes.get()

    @JvmStatic fun isTablet(context: Context): Boolean = DeviceInfo2.isTablet(context)

    @JvmStatic fun getDisplayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics

    @JvmStatic fun getSdkInt(): Int = Build.VERSION.SDK_INT

    @JvmStatic fun getVersionCode(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode

    @JvmStatic fun isDebugBuild(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** The activity that would handle the intent, or null when none would (or there is no intent). */
    @JvmStatic fun resolveActivity(context: Context, intent: Intent?): ResolveInfo? =
        intent?.let { context.packageManager.resolveActivity(it, 0) }
}
