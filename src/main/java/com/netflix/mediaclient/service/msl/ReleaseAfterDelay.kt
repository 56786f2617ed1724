/*
 * Waits delayMillis, widened to Long, then releases all metrics; cancelling during the wait skips
 * the release.
 */
package com.netflix.mediaclient.service.msl

import kotlinx.coroutines.delay

suspend fun releaseAfterDelay(delayMillis: Int, metrics: CompositeMetrics) {
    delay(delayMillis.toLong())
    metrics.releaseAllMetrics()
}
