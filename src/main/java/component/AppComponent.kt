package component

import app.interceptor.ApolloTraceListener
import app.interceptor.OperationTracerRegistry

/** What the app-wide component gives the GraphQL transport: the tracers its interceptors time. */
interface AppComponent {
    val headerProvider: OperationTracerRegistry?

    fun traceListener(): ApolloTraceListener?
}
