package app.trace

import com.netflix.cl.model.event.discrete.PerformanceTraceReported
import org.json.JSONObject

/** Turns a finished trace into the event that reports it. */
interface ReportBuilder {
    fun createEvent(data: JSONObject, sessionId: Long?, measurementId: Long): PerformanceTraceReported
}
