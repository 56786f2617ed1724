package com.netflix.games.e

/** Whether the device is online now; the clients make no network request when it is not. */
fun interface putMetric {
    fun putMetric(): Boolean
}
