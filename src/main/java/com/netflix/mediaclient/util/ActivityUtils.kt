package com.netflix.mediaclient.util

import android.app.Activity
import android.content.Context

/** Checks that screens make before they act: is there a usable network, is the activity alive. */
object ActivityUtils {
    /** A network that reaches the internet and that the system has validated. */
    @JvmStatic fun isNetworkConnected(context: Context): Boolean = CompositeMetricsCollector.isNetworkUsable(context)

    @JvmStatic fun isNetworkAvailable(context: Context): Boolean = isNetworkConnected(context)

    @JvmStatic fun isConnected(context: Context): Boolean = isNetworkConnected(context)

    /** An activity that is neither finishing nor destroyed. */
    @JvmStatic fun isActivityValid(activity: Activity?): Boolean = activity != null && !activity.isFinishing && !activity.isDestroyed

    @JvmStatic fun isInvalid(activity: Activity?): Boolean = !isActivityValid(activity)
}

/** The same checks under the name some callers use. */
typealias NetworkUtils = ActivityUtils
