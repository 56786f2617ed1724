package com.netflix.games.internal

/**
 * Assigning diff replaces the implementation for every caller of this object at once.
 */
object CompositeMetrics : TimeSource {
    // Every call is forwarded to the implementation currently held here.
    @JvmField
    var diff: TimeSource = SystemTimeSource()

    override fun CompositeMetrics(): Long = diff.CompositeMetrics()

    override fun diff(): Long = diff.diff()

    override fun getMetric(): Long = diff.getMetric()

    override fun putMetric(): String = diff.putMetric()

    override fun set(): Long = diff.set()
}
