/*
 * Checks PerformanceTracer, which times named steps and builds one SystemPerformanceTraceReported.
 * Checks JvmMemoryMonitor, whose maximum must hold for all-negative samples and across
 * startCollection. Checks BatteryMetricsCollector, which must report the sticky battery broadcast
 * current at validateSource. Collector checks run on the HandlerHostImpl's handler and wait up to
 * ten seconds.
 */
package app.trace

import android.content.Intent
import android.os.BatteryManager
import app.metrics2.BatteryMetricsCollector
import app.metrics2.JvmMemoryMonitor
import app.trace.PerformanceTracer.Companion.endTiming
import com.netflix.cl.model.event.discrete.SystemPerformanceTraceReported
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A trace times what it was told to start, reports it once as a PerformanceTraceReported event. */
@RunWith(RobolectricTestRunner::class)
class PerformanceTracerTest {

    @Test
    fun timedStepIsReportedOnce() {
        val tracer = PerformanceTracer(traceId = 5, parentId = 9)
        tracer.start("load")
        tracer.endTiming("load")
        // Ending a step that was never started adds nothing, so the report must still hold exactly
        // one event.
        tracer.endTiming("never-started")

        val report = tracer.buildReport(SystemPerformanceReportFactory())

        assertTrue(report is SystemPerformanceTraceReported)
        // The event array is read from the data's first key, so the check does not depend on that
        // key's name.
        val events = report.data.getJSONArray(report.data.keys().next())
        assertEquals(1, events.length())
        assertEquals("load", events.getJSONObject(0).getString("name"))
        // A second build throws, so a tracer's report can be built only once.
        assertThrows(IllegalStateException::class.java) { tracer.buildReport(SystemPerformanceReportFactory()) }
    }

    @Test
    fun aStepCannotBeStartedTwice() {
        val tracer = PerformanceTracer()
        tracer.start("load")
        assertThrows(IllegalStateException::class.java) { tracer.start("load") }
    }

    @Test
    fun aStatisticOfNegativeSamplesReportsItsLargestAsItsMaximumAlsoAfterANewCollection() {
        val host = HandlerHostImpl()
        val collector = JvmMemoryMonitor(host, null, 1000L)
        // Samples are taken on the collectors' own thread.
        val maxima = java.util.concurrent.FutureTask {
            collector.recordValue("current", -2.0)
            collector.recordValue("current", -1.0)
            // With samples -2.0 and -1.0, the expected maximum is -1.0, not 0.
            val first = collector.collectStats().getValue("current").max
            collector.startCollection()
            // After startCollection only -3.0 is recorded, so the new round's maximum is -3.0
            // rather than the earlier -1.0.
            collector.recordValue("current", -3.0)
            listOf(first, collector.collectStats().getValue("current").max)
        }
        host.handler.post(maxima)
        assertEquals(listOf(-1.0, -3.0), maxima.get(10, java.util.concurrent.TimeUnit.SECONDS))
    }

    @Test
    fun aDevicePluggedInAfterTheBatteryCollectorIsMadeIsReportedCharging() {
        val context = RuntimeEnvironment.getApplication()
        // The battery broadcast's action and its status extra are hidden strings: empty names here.
        context.sendStickyBroadcast(Intent("").putExtra("", BatteryManager.BATTERY_STATUS_DISCHARGING))
        val host = HandlerHostImpl()
        val collector = BatteryMetricsCollector(context, host, null, 1000L)
        // This broadcast is sent after construction, so the collector must pick up the newer
        // sticky value to report charging.
        context.sendStickyBroadcast(Intent("").putExtra("", BatteryManager.BATTERY_STATUS_CHARGING))
        val charging = java.util.concurrent.FutureTask {
            collector.validateSource()
            collector.toJson().getBoolean("")
        }
        host.handler.post(charging)
        assertTrue(charging.get(10, java.util.concurrent.TimeUnit.SECONDS))
    }
}
