package app.trace

import app.trace.PerformanceTracer.Companion.endTiming
import com.netflix.cl.model.event.discrete.SystemPerformanceTraceReported
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A trace times what it was told to start, reports it once as a PerformanceTraceReported event. */
@RunWith(RobolectricTestRunner::class)
class PerformanceTracerTest {

    @Test
    fun timedStepIsReportedOnce() {
        val tracer = PerformanceTracer(traceId = 5, parentId = 9)
        tracer.start("load")
        tracer.endTiming("load")
        tracer.endTiming("never-started")

        val report = tracer.buildReport(SystemPerformanceReportFactory())

        assertTrue(report is SystemPerformanceTraceReported)
        val events = report.data.getJSONArray(report.data.keys().next())
        assertEquals(1, events.length())
        assertEquals("load", events.getJSONObject(0).getString("name"))
        assertThrows(IllegalStateException::class.java) { tracer.buildReport(SystemPerformanceReportFactory()) }
    }

    @Test
    fun aStepCannotBeStartedTwice() {
        val tracer = PerformanceTracer()
        tracer.start("load")
        assertThrows(IllegalStateException::class.java) { tracer.start("load") }
    }
}
