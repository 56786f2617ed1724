package com.netflix.games.internal

import android.os.SystemClock
import java.time.Instant

class SystemTimeSource : TimeSource {
    override fun procTime(): Long = Instant.now().toEpochMilli()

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
        return Instant.ofEpochMilli(procTime()).toString()
    }

    override fun nanoTime(): Long {
        return System.nanoTime()
    }
}
