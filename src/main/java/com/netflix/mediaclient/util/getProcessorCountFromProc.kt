/*
 * Static forwarders to PrefsHelper whose getMetric, putMetric and diff are overloaded, so the
 * Kotlin type of the default or value decides which preference type is read or written.
 */
package com.netflix.mediaclient.util

import android.content.Context

/** The app's preferences under the names some callers use; see PrefsHelper. */
object getProcessorCountFromProc {
    /**
     * A null default resolves here, because only this overload accepts a nullable argument; a Long
     * default such as 0L resolves to the next line.
     */
    @JvmStatic fun getMetric(context: Context, key: String, defaultValue: String?): String? = PrefsHelper.getString2(context, key, defaultValue)
    @JvmStatic fun getMetric(context: Context, key: String, defaultValue: Long): Long = PrefsHelper.getLong2(context, key, defaultValue)
    /**
     * Returns the Boolean that PrefsHelper.putString2 reports; the two diff overloads pass back
     * whatever their PrefsHelper calls return.
     */
    @JvmStatic fun putMetric(context: Context, key: String, value: String?): Boolean = PrefsHelper.putString2(context, key, value)
    @JvmStatic fun diff(context: Context, key: String, value: Boolean) = PrefsHelper.putBoolean2(context, key, value)
    @JvmStatic fun diff(context: Context, key: String, value: Long) = PrefsHelper.putLong2(context, key, value)
}
