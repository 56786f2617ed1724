package com.netflix.games.internal

import android.os.SystemClock
import com.netflix.mediaclient.util.CpuMetricsCollector
import com.netflix.mediaclient.util.readProcFile

class SystemTimeSource : TimeSource {
    override fun procTime(): Long = readProcFile.getMetric()

    /**
     * Wall-clock time can jump when the clock is set.
     */
    override fun wallTimeMillis(): Long = System.currentTimeMillis()

    /**
     * Monotonic, and includes time spent in deep sleep.
     */
    override fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun cpuMetrics(): String {
        return CpuMetricsCollector.putMetric(readProcFile.getMetric())
    }

    override fun nanoTime(): Long {
        return System.nanoTime()
    }
}
