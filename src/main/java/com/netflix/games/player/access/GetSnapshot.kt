/*
 * Acts only when CompositeMetricsCollectorBuilder yields info: posts an empty PlayerAccessEvent,
 * then hands info to diff.
 */
package com.netflix.games.player.access

internal fun putMetric.getSnapshot() {
    putMetric.CompositeMetricsCollectorBuilder(this)?.let { info ->
        putMetric.getMetric(this, PlayerAccessEvent(null, null))
        putMetric.diff(this).putMetric(info)
    }
}
