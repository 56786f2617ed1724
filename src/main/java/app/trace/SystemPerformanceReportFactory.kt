/*
 * Builds a SystemPerformanceTraceReported event from the report data, session id and measurement
 * id, for flushStatistics to log.
 */
package app.trace

import com.netflix.cl.model.event.discrete.SystemPerformanceTraceReported
import org.json.JSONObject

class SystemPerformanceReportFactory : ReportBuilder {

    override fun createEvent(
        data: JSONObject,
        sessionId: Long?,
        measurementId: Long,
    ): SystemPerformanceTraceReported {
        return SystemPerformanceTraceReported(data, sessionId, measurementId)
    }
}
