package com.netflix.nfgsdk.internal.qoe.d.d.a.d

import com.netflix.cl.model.SummaryStatistics
import org.json.JSONException
import org.json.JSONObject

abstract class MetricTracker(
    private val owner: com.netflix.nfgsdk.internal.qoe.api.b.CompositeMetrics,
    private var listener: com.netflix.nfgsdk.internal.qoe.api.b.diff?
) {
    private var started = false

    fun ownerMetrics() = owner

    abstract fun summaries(): Map<String, SummaryStatistics>
    abstract fun isValid(): Boolean
    abstract fun getMetrics()

    /**
     * JSON form of the tracked metrics; none by default.
     */
    @Throws(JSONException::class)
    open fun toJson(): JSONObject? = null

    /**
     * Mark as started and notify the listener.
     */
    open fun start() {
        // Only the stopped-to-started transition notifies, so repeated start() calls reach the
        // listener once.
        if (!started) {
            started = true
            listener?.set(owner)
        }
    }

    /**
     * Mark as stopped and notify the listener.
     */
    open fun stop() {
        // stop() notifies only when started, so each set(owner) is followed by at most one
        // CompositeMetrics(owner).
        if (started) {
            started = false
            listener?.CompositeMetrics(owner)
        }
    }

    /**
     * Runs whether or not the tracker is started.
     */
    open fun publish() {
        listener?.putMetric(owner)
    }

    val isStarted: Boolean
        get() = started
}
