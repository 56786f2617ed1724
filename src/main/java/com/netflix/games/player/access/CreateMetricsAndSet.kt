/*
 * Feeds isValid's result into getMetric, then sets diff's value from createMetrics.
 */
package com.netflix.games.player.access

internal fun putMetric.createMetricsAndSet() {
    putMetric.getMetric(this, putMetric.isValid(this))
    putMetric.diff(this).set(putMetric.createMetrics(this))
}
