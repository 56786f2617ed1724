package com.netflix.games.e

/** Whether the device has a usable network right now. */
fun interface putMetric {
    fun putMetric(): Boolean
}
