/*
 * Builds the performance trace event for one trace id, acting as the ReportBuilder that
 * QueryTraceRegistry passes to buildReport.
 */
package app.interceptor

import com.netflix.cl.model.event.discrete.DataPerformanceTraceReported
import app.trace.ReportBuilder
import org.json.JSONObject

class PerformanceTraceReporter(private val traceId: String) : ReportBuilder {
    companion object {

        private var dataName = ""

        init {
            initLogTag(false)
        }

        fun initLogTag(isReset: Boolean) {
            if (isReset) {
                initLogTag(false)
            }
            dataName = OperationHeaderInterceptor.decode("")
        }
    }

    /**
     * sessionId is not used. The event carries the constructor's traceId, the data, null and
     * measurementId.
     */
    override fun createEvent(data: JSONObject, sessionId: Long?, measurementId: Long): DataPerformanceTraceReported {
        return DataPerformanceTraceReported(traceId, data, null, measurementId)
    }
}
