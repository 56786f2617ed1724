/*
 * Reads, writes and clears one string preference, pref_ngp_offlinetoken, through
 * getProcessorCountFromProc.
 */
package com.netflix.nfgsdk.internal.g

import android.content.Context
import com.netflix.mediaclient.util.getProcessorCountFromProc

internal class CompositeMetricsCollectorBuilder(private val context: Context) : CompositeMetricsCollector {

    /**
     * Returns the empty string when nothing is stored, because that is the default passed.
     */
    override fun CompositeMetrics(): String =
        getProcessorCountFromProc.getMetric(
            context,
            "pref_ngp_offlinetoken",
            ""
        )

    /**
     * Clears the value by writing null, the same as calling the overload with null.
     */
    override fun putMetric() {
        getProcessorCountFromProc.putMetric(
            context,
            "pref_ngp_offlinetoken",
            null
        )
    }

    override fun putMetric(token: String?) {
        getProcessorCountFromProc.putMetric(
            context,
            "pref_ngp_offlinetoken",
            token
        )
    }
}
