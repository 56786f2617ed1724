/*
 * Holds the tracers of in-flight GraphQL calls in a concurrent map keyed by generated trace ids.
 * register stores a tracer and returns its new id. complete handles each unfinished tracer once:
 * it picks a status, ends data access with the events recorded for the operation, logs the built
 * report and removes the tracer.
 */
package app.interceptor

import com.netflix.cl.Logger
import com.netflix.cl.model.NetflixTraceEventTypeDataAccess
import com.netflix.cl.model.NetflixTraceStatus
import com.netflix.cl.model.NetlixAppState
import com.netflix.mediaclient.service.NetflixPlatformProvider
import app.trace.PerformanceTracer
import app.trace.PerformanceTracer.Companion.endDataAccess
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ThreadLocalRandom

class QueryTraceRegistry {

    /**
     * This map is shared with ApolloTraceListener, which looks up tracers by id to start and stop
     * timers.
     */
    public val pendingCalls = ConcurrentHashMap<String, PerformanceTracer>()

    fun register(tracer: PerformanceTracer): String {
        // Seconds since the epoch, masked to the low 32 bits so the value always lies between 0
        // and 4,294,967,295.
        val currentTimeMillis: Long =
            System.currentTimeMillis() / 1000 and 0xffffffffL
        val nextInt: Int = ThreadLocalRandom.current().nextInt()
        val nextLong: Long = ThreadLocalRandom.current().nextLong()
        // The id joins three parts: seconds, a random int and a random long. Each is formatted
        // with Locale.US so device locale settings do not change the result. If an id is repeated,
        // the put replaces the older tracer.
        val traceId: String = String.format(Locale.US, OperationHeaderInterceptor.decode(""), currentTimeMillis)+
                "" + String.format(Locale.US, OperationHeaderInterceptor.decode(""), nextInt) + "" + String.format(
            Locale.US, OperationHeaderInterceptor.decode(""), nextLong)
        pendingCalls[traceId] = tracer
        return traceId
    }

    fun complete(traceId: String?, operationName: String, hasErrors: Boolean, isFinalResponse: Boolean, errorMessage: String?) {
        if (traceId != null) {
            (pendingCalls[traceId])?.let { tracer ->
                if (!tracer.finished.get()) {
                    val traceStatus: NetflixTraceStatus
                    // isFinalResponse, which the listener sets to data == null, gives fail even
                    // when there are errors. Errors with data give partialFail, and anything else
                    // gives success.
                    if (isFinalResponse) {
                        traceStatus = NetflixTraceStatus.fail
                    } else if (hasErrors && !isFinalResponse) {
                        traceStatus = NetflixTraceStatus.partialFail
                    } else {
                        traceStatus = NetflixTraceStatus.success
                    }
                    tracer.endDataAccess(
                        operationName,
                        NetflixTraceEventTypeDataAccess.graphql,
                        tracer.defaults.value[OperationHeaderInterceptor.decode("") + operationName],
                        traceStatus,
                        if (Companion.isTraceInForeground()) NetlixAppState.foreground else NetlixAppState.background,
                        errorMessage,
                        false
                    )
                    Logger.logEvent(tracer.buildReport(PerformanceTraceReporter(traceId)))
                    // Removes one map entry whose value is this tracer, so the id is no longer
                    // found by later calls.
                    pendingCalls.values.remove(tracer)
                }
            }
        }
    }

    companion object {

        const val initialCount = 0

        val cacheLogTag: CacheLogTag = CacheLogTag()

        private fun isTraceInForeground(): Boolean {
            return NetflixPlatformProvider.getNetflixPlatform()?.agentManager
                ?.lifecycleTracker?.hasStartedActivities() ?: false
        }
    }
}
