/*
 * Four statistics collectors are built on AbstractStatsCollector, each tagged with its StatsConfig
 * kind. In each one, validateSource reads one source, records named values through recordValue,
 * and then calls the base's validateSource. The three memory collectors are background collectors.
 * The frame-rate collector is a foreground collector that counts Choreographer frames between
 * samples.
 */
package app.metrics2

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.view.Choreographer
import app.perf.StatsConfig
import app.perf.StatsListener
import app.stats.timing.AbstractStatsCollector
import app.stats.timing.BackgroundCollector
import app.stats.timing.ForegroundCollector
import app.trace.HandlerHost

/** Samples the Java heap: used and maximum, in kB. */
internal class JvmMemoryMonitor(
    handlerHost: HandlerHost,
    listener: StatsListener?,
    collectInterval: Long,
) : AbstractStatsCollector(StatsConfig.JVM_MEMORY, listener, handlerHost, collectInterval), BackgroundCollector {
    override fun validateSource() {
        val runtime = Runtime.getRuntime()
        // Used heap is allocated memory minus free memory. For example, a total of 64 MB with 16
        // MB free gives 48 MB, which is recorded as 49152.0 kB.
        recordValue("jvmUsedKb", (runtime.totalMemory() - runtime.freeMemory()) / 1024.0)
        recordValue("jvmMaxKb", runtime.maxMemory() / 1024.0)
        super.validateSource()
    }
}

/** Samples this process's proportional set size, in kB. */
internal class ProcessMemoryMonitor(
    context: Context,
    handlerHost: HandlerHost,
    listener: StatsListener?,
    collectInterval: Long,
) : AbstractStatsCollector(StatsConfig.PROCESS_MEMORY, listener, handlerHost, collectInterval), BackgroundCollector {
    private val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?

    override fun validateSource() {
        // A missing service or an empty result records nothing for this sample and does not fail.
        // totalPss is already given in kB.
        activityManager?.getProcessMemoryInfo(intArrayOf(Process.myPid()))?.firstOrNull()?.let {
            recordValue("processPssKb", it.totalPss.toDouble())
        }
        super.validateSource()
    }
}

/** Samples the device's available memory, in kB, and whether the system counts it as low. */
internal class SystemMemoryMonitor(
    context: Context,
    handlerHost: HandlerHost,
    listener: StatsListener?,
    collectInterval: Long,
) : AbstractStatsCollector(StatsConfig.SYSTEM_MEMORY, listener, handlerHost, collectInterval), BackgroundCollector {
    private val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?

    override fun validateSource() {
        val info = ActivityManager.MemoryInfo()
        // getMemoryInfo fills info and returns Unit, so the let runs whenever the service exists,
        // and the values are read from info.
        activityManager?.getMemoryInfo(info)?.let {
            recordValue("systemAvailableKb", info.availMem / 1024.0)
            // The low-memory flag is recorded as 1.0 or 0.0 so it fits the numeric statistics.
            recordValue("systemLowMemory", if (info.lowMemory) 1.0 else 0.0)
        }
        super.validateSource()
    }
}

/** Counts drawn frames between samples and records frames per second. */
internal class FrameRateMonitor(
    context: Context,
    handlerHost: HandlerHost,
    listener: StatsListener?,
    collectInterval: Long,
) : AbstractStatsCollector(StatsConfig.FRAME_RATE, listener, handlerHost, collectInterval), ForegroundCollector {
    private var frames = 0
    private var sinceNanos = 0L
    /**
     * The callback posts itself again on each frame while the collector is enabled, so frames
     * grows by one per frame callback until the collector is disabled.
     */
    private val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            frames++
            if (enabled) Choreographer.getInstance().postFrameCallback(this)
        }
    }

    override fun validateSource() {
        val now = System.nanoTime()
        // sinceNanos is 0 only before the first sample. That call starts the frame callback and
        // records nothing, because there is no interval yet.
        if (sinceNanos == 0L) {
            Choreographer.getInstance().postFrameCallback(frameCallback)
        } else if (now > sinceNanos) {
            // For example, 30 frames over 500,000,000 ns gives 30 × 1e9 / 5e8 = 60.0 frames per
            // second. The now > sinceNanos check keeps a zero interval out of the division.
            recordValue("framesPerSecond", frames * 1_000_000_000.0 / (now - sinceNanos))
        }
        // Resetting both values here makes the next interval start at this sample.
        frames = 0
        sinceNanos = now
        super.validateSource()
    }
}
