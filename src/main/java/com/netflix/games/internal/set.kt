/*
 * Acts as an androidx.startup Initializer with no dependencies that reads the app's own manifest
 * meta-data. When the Boolean com.netflix.nfgsdk.ngpDisableLogs is true, it calls Log.diff() and
 * com.netflix.mediaclient.util.putMetric.getMetric(). The static diff and putMetric run the same
 * work outside the startup library.
 */
package com.netflix.games.internal

import android.content.Context
import android.content.pm.PackageManager
import androidx.startup.Initializer
import com.netflix.mediaclient.Log

class set : Initializer<Unit> {
    override fun create(context: Context) {
        set.putMetric(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    companion object set {

        @JvmStatic
        fun diff(context: Context) {
            putMetric(context)
        }

        @JvmStatic
        fun putMetric(context: Context) {
            try {
                val applicationInfo =
                    context.packageManager.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    )
                val bundle = applicationInfo.metaData
                // A missing meta-data bundle or a missing key counts as false, so neither call is
                // made.
                if (bundle != null && bundle.getBoolean("com.netflix.nfgsdk.ngpDisableLogs", false)) {
                    Log.diff()
                    com.netflix.mediaclient.util.putMetric.getMetric()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // If the app's own package info cannot be found, the same two calls run as when
                // the flag is set.
                e.printStackTrace()
                Log.diff()
                com.netflix.mediaclient.util.putMetric.getMetric()
            }
        }
    }
}
