package com.netflix.mediaclient.util

import com.google.gson.Gson

/** The shared Gson under the name some callers use; see JsonUtils. */
object SystemMetricsCollector {
    @JvmStatic fun CompositeMetrics(): Gson = JsonUtils.gson()
}
