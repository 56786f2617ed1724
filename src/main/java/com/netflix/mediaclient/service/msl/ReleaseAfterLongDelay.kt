/*
 * Same wait-then-release as releaseAfterDelay, but takes the delay as a Long directly.
 */
package com.netflix.mediaclient.service.msl

import kotlinx.coroutines.delay

suspend fun releaseAfterLongDelay(delayMillis: Long, metrics: CompositeMetrics) {
    delay(delayMillis)
    metrics.releaseAllMetrics()
}
