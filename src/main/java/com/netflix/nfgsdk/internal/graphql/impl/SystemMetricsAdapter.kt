package com.netflix.nfgsdk.internal.graphql.impl

import com.netflix.mediaclient.util.SystemMetricsLoggerDelegate
import com.netflix.nfgsdk.internal.graphql.b.CompositeMetrics

class diff(
    private val delegate: SystemMetricsLoggerDelegate
) : CompositeMetrics {
    override fun set(): SystemMetricsLoggerDelegate = delegate
    /**
     * Always null, so an equals-true check on this result never passes.
     */
    override fun getMetric(): Boolean? = null
}
