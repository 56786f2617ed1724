package com.netflix.games.internal

/** The SDK's clock under the names its callers use (see [TimeSource] for what each one reads). */
interface equals {
    fun CompositeMetrics(): Long

    fun diff(): Long

    fun getMetric(): Long

    fun putMetric(): String

    fun set(): Long
}
