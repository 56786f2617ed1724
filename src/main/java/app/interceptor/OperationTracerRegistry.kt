package app.interceptor

import app.operation.OperationMap
import app.trace.PerformanceTracer

/** The tracers of the calls in flight, by the trace id their requests carry in a header. */
class OperationTracerRegistry(@JvmField val store: Store) : OperationMap {
    class Store(@JvmField val tracers: Map<String, PerformanceTracer>)

    constructor(listener: ApolloTraceListener) : this(Store(listener.tracker.pendingCalls))
}
