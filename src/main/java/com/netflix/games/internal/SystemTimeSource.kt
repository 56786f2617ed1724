/*
 * Implements TimeSource by handing each method to a different clock: server time, wall-clock
 * milliseconds, elapsed time since boot, a nanosecond counter, and a string that
 * CpuMetricsCollector builds from server time.
 */
package com.netflix.games.internal

import android.os.SystemClock
import com.netflix.mediaclient.util.CpuMetricsCollector
import com.netflix.mediaclient.util.ServerTimeClock

class SystemTimeSource : TimeSource {
    override fun CompositeMetrics(): Long = ServerTimeClock.getServerTime()

    override fun diff(): Long = System.currentTimeMillis()

    /**
     * Counts from boot, including deep sleep, so wall-clock changes do not affect it.
     */
    override fun getMetric(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun putMetric(): String {
        return CpuMetricsCollector.putMetric(ServerTimeClock.getServerTime())
    }

    override fun set(): Long {
        return System.nanoTime()
    }
}
