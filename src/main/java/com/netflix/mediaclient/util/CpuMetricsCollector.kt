package com.netflix.mediaclient.util

import java.time.Instant

/** Time stamps as the cloud save and the SDK's clock write them. */
object CpuMetricsCollector {
    /** The given epoch millis as an ISO-8601 instant, e.g. 2024-01-01T00:00:00Z. */
    @JvmStatic
    fun putMetric(millis: Long): String = Instant.ofEpochMilli(millis).toString()
}
