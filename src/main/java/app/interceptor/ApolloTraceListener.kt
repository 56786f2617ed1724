/*
 * Links the stages of an Apollo call to a performance tracer that QueryTraceRegistry keeps under a
 * trace id. updateRequest starts two timers on that tracer. recordEvent stops timers and adds a
 * network event with the time elapsed since the operation's start. handleResponse stops a timer
 * and passes the outcome to the registry, which reports the tracer and drops it. A null id, or an
 * id with no tracer, skips the tracer work; handleResponse still logs the errors.
 */
package app.interceptor

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.netflix.cl.model.NetworkCallEvent
import com.netflix.mediaclient.Log
import s4.OperationMap
import app.trace.PerformanceTracer
import app.trace.PerformanceTracer.Companion.endTiming
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class ApolloTraceListener(val tracker: QueryTraceRegistry) : OperationMap {
    /**
     * Without an argument, the listener creates and uses its own empty registry.
     */
    constructor() : this(QueryTraceRegistry())

    companion object {
        val logTag = GraphqlLogTag()
    }

    /**
     * Elapsed time is the current time in microseconds minus the stored start. For example, a
     * start of 5,000,000 and a current time of 5,200,000 store an event with a duration of
     * 200,000.
     */
    fun recordEvent(traceId: String?, operationName: String) {
        traceId?.let { id ->
            tracker.pendingCalls[id]?.endTiming(OperationHeaderInterceptor.decode(""))
        }

        traceId?.let { id ->
            tracker.pendingCalls[id]?.endTiming(OperationHeaderInterceptor.decode(""))
            tracker.pendingCalls[id]?.let { tracer ->
                val timingKey = OperationHeaderInterceptor.decode("") + operationName
                val startTime = tracer.startTimes[timingKey]
                if (startTime != null) {
                    // The list is created on the first event for this key, so later events for the
                    // same operation are added to it.
                    if (tracer.defaults.value[timingKey] == null) {
                        tracer.defaults.value[timingKey] =
                            ArrayList<NetworkCallEvent>()
                    }
                    tracer.defaults.value[timingKey]?.add(
                        NetworkCallEvent(
                            TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()) - startTime,
                            id,
                            startTime
                        )
                    )
                } else {
                    // When there is no start time for the key, the call only logs the key and adds
                    // no event.
                    Log.error(PerformanceTracer.getLogTag(), OperationHeaderInterceptor.decode("") + timingKey)
                }
            }
        }
    }

    /**
     * Must run before recordEvent for the same id and operation name, or recordEvent finds no
     * start time.
     */
    fun updateRequest(traceId: String?, operationName: String) {
        traceId?.let { id ->
            tracker.pendingCalls[id]?.start(OperationHeaderInterceptor.decode(""))
            tracker.pendingCalls[id]?.start(
                OperationHeaderInterceptor.decode("") + operationName
            )
        }
    }

    override fun handleResponse(call: ApolloCall<*>, response: ApolloResponse<*>, traceId: String?) {
        traceId?.let { id ->
            tracker.pendingCalls[id]?.endTiming(
                OperationHeaderInterceptor.decode("")
            )
        }
        val operationName = call.operation.name()
        // The success path needs both conditions: no errors and data present. The registry then
        // receives false, false and no message.
        if (!response.hasErrors() && response.data != null) {
            QueryTraceRegistry.initialCount
            tracker.complete(traceId, operationName, false, false, null as String?)
            return
        } else
        {
            // Joins every error message with newlines through ErrorMessageMapper. The result is
            // null when the errors list is null. complete then chooses fail when data is null and
            // partialFail when there are errors alongside data.
            val reduce: String? = response.errors?.joinToString("\n", transform = ErrorMessageMapper::invoke)
            tracker.complete(traceId, operationName, response.hasErrors(), response.data == null, reduce)
            Log.error(logTag.logTag, OperationHeaderInterceptor.decode("") + operationName + OperationHeaderInterceptor.decode(""))
            Log.error(logTag.logTag, "" + reduce)
            Log.error(logTag.logTag, "" + response.data)
        }
    }

}
