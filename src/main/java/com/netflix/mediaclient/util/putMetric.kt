package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * The switch for debug-only output (extra detail in messages, debug headers). It starts on and,
 * like logging, is turned off for good by getMetric() when the app's manifest disables logs.
 */
object putMetric {
    private var debugOutput = true

    @JvmStatic
    fun diff(): Boolean = debugOutput

    @JvmStatic
    fun getMetric() {
        debugOutput = false
    }

    /** Whether the app was built debuggable. */
    @JvmStatic
    fun CompositeMetrics(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
