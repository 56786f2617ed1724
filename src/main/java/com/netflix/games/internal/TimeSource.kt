package com.netflix.games.internal

/** The SDK's clock (SystemTimeSource); [CompositeMetrics.diff] holds the one in use. */
interface TimeSource : equals {
    fun procTime(): Long

    fun wallTimeMillis(): Long

    fun elapsedRealtime(): Long

    fun cpuMetrics(): String

    fun nanoTime(): Long

    override fun CompositeMetrics(): Long = procTime()

    override fun diff(): Long = wallTimeMillis()

    override fun getMetric(): Long = elapsedRealtime()

    override fun putMetric(): String = cpuMetrics()

    override fun set(): Long = nanoTime()
}
