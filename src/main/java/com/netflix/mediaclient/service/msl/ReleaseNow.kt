/*
 * Releases all metrics at once, without any delay before the call.
 */
package com.netflix.mediaclient.service.msl

suspend fun releaseNow(metrics: CompositeMetrics) {
    metrics.releaseAllMetrics()
}
