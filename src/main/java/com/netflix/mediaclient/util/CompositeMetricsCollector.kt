package com.netflix.mediaclient.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.netflix.mediaclient.Log
import kotlin.jvm.JvmStatic

object CompositeMetricsCollector {

    /**
     * Retrieves the current network capabilities.
     *
     * @param context The application context used to access system services.
     * @return A NetworkCapabilities object representing the current network
     *         capabilities, or null if capabilities could not be retrieved.
     */
    @JvmStatic
    fun getNetworkCapabilities(context: Context): NetworkCapabilities? {
        try {
            // The application context avoids holding an Activity. A missing service yields null
            // instead of a cast exception.
            val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return null

            // activeNetwork is null when there is no default network, and the capabilities lookup
            // then returns null.
            return cm.getNetworkCapabilities(cm.activeNetwork)
        } catch (e: SecurityException) {
            Log.e("nf_net", "ConnectivityManager.getNetworkCapabilities failed", e)
            return null
        }
    }

    /**
     * Determines if the network is usable based on network capabilities.
     *
     * @param context The application context used to access system services.
     * @return true if the network provides internet access and has been validated,
     *         otherwise false.
     */
    @JvmStatic
    fun isNetworkUsable(context: Context): Boolean {
        val networkCapabilities = getNetworkCapabilities(context) ?: return false

        // Both flags are required. INTERNET only claims reachability, while VALIDATED means the
        // system confirmed it.
        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean = isNetworkUsable(context)
}
