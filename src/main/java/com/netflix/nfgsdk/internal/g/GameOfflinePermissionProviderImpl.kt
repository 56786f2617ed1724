/*
 * Stores an offline-play expiry time in seconds and decides whether offline play may continue by
 * comparing it with the current time. The value is kept under one preference key through a
 * CpuFrequencyMetricsCollector created lazily on first use. CompositeMetrics writes the value and
 * diff reads it.
 */
package com.netflix.nfgsdk.internal.g

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.CpuFrequencyMetricsCollector
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class GameOfflinePermissionProviderImpl(
    private val context: Context,
) : putMetric {

    private val metricsCollector: CpuFrequencyMetricsCollector by lazy {
        CpuFrequencyMetricsCollector(context)
    }

    override fun CompositeMetrics(expiryDateSeconds: Double) {
        // toLong truncates fractional seconds, so 1700.9 is stored as 1700.
        metricsCollector.CompositeMetrics(
            NCL_AUTHORIZATION_KEY_EXPIRY_DATE,
            expiryDateSeconds.toLong()
        )
    }

    override fun diff(): Boolean {
        val expiryDateSeconds = metricsCollector.set(
            NCL_AUTHORIZATION_KEY_EXPIRY_DATE
        )
        // -1 is treated as no stored value, and offline play is refused.
        if (expiryDateSeconds == -1L) {
            Log.set(
                TAG,
                "No expiry date found for offline token. Can't continue offline."
            )
            return false
        }

        // The clock value is treated as milliseconds and cut to whole seconds. The check is
        // strict, so 5000999 ms gives 5000 s, and an expiry of 5000 returns false.
        val currentTimeSeconds = com.netflix.games.internal.CompositeMetrics.diff.diff()
            .toDuration(DurationUnit.MILLISECONDS).inWholeSeconds
        val canContinueOffline = currentTimeSeconds < expiryDateSeconds
        Log.set(
            TAG,
            "Current time: $currentTimeSeconds, expiry date: $expiryDateSeconds. Can continue offline: $canContinueOffline"
        )
        return canContinueOffline
    }

    companion object {
        private const val TAG = "GameOfflinePermissionProviderImpl"

        private const val NCL_AUTHORIZATION_KEY_EXPIRY_DATE = "pref_ngp_offline_gameplay_expiry_date_seconds"
    }
}
