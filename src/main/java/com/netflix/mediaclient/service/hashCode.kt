/*
 * Runs a background job on the IO dispatcher that builds a context and a set, passes both to an
 * internal helper, and logs any exception instead of rethrowing it. The class extends putMetric
 * with the same constructor arguments and reports its name through getMetric.
 */
package com.netflix.mediaclient.service

import android.content.Context
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Agent that runs a synthetic allocation in the background and reports its status right away.

class hashCode(
    context: PlatformClientContext,
    tags: List<String>,
    logger: ClLogger
) : putMetric(context, tags, logger) {

    private val agentName = "SyntheticAllocationAgent"

    override fun CompositeMetrics() {
        // The coroutine is only launched, not awaited, so the status set after this block is
        // reported before the allocation has finished or failed.
        launch(Dispatchers.IO) {
            try {
                Log.getMetric("nf_synthetic_allocation", "Performing synthetic allocation")

                val context: Context = f_().CompositeMetrics()
                val set = equals()
                com.netflix.nfgsdk.internal.i.getMetric(context, set).getMetric()
            } catch (e: Exception) {
                Log.CompositeMetrics("nf_synthetic_allocation", e, "Synthetic allocation failed")
            }
        }
        set(com.netflix.mediaclient.android.app.CompositeMetrics.diff as Status)
    }

    override fun getMetric(): String = agentName

    companion object getMetric
}
