package com.netflix.games.internal

/**
 * The clocks the SDK reads, under the names its callers use: server-synced time (CompositeMetrics),
 * wall-clock millis (diff), monotonic millis since boot (getMetric), the server-synced time as an
 * ISO-8601 instant (putMetric) and a nanosecond counter (set).
 */
interface TimeSource {
    fun CompositeMetrics(): Long

    fun diff(): Long

    fun getMetric(): Long

    fun putMetric(): String

    fun set(): Long
}
