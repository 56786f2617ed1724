/*
 * Sends Apollo queries and mutations through one shared path. The public methods build an
 * ApolloCall with optional auth, session and no-cache headers, then the private executeCall runs
 * prepareRequest and the suspending execution wrapper, in that order. When a trace listener can be
 * had from the app container, prepareRequest registers a PerformanceTracer with its tracker and
 * puts the returned id on two headers. The listener is then told about the request, the event and
 * the response around execution. Each call is tagged with its RequestType and sent as HTTP POST.
 */
package graphql.client

import app.apollo.ApolloClientFactory
import app.config3.AppContainer
import app.interceptor.ApolloTraceListener
import app.trace.PerformanceTracer
import app.trace.PerformanceTracer.Companion.endTiming
import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.http.HttpMethod
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import component.AppComponent
import request.RequestType

class GraphQLRepositoryImpl(
    val client: ApolloClientFactory
) : GraphQLRepository {

    /**
     * Null when the container instance is missing, is not an AppComponent, or yields no listener.
     * Tracing is then skipped: prepareRequest returns null and no trace headers are added.
     */
    val cache: ApolloTraceListener? = (AppContainer
        .instance() as AppComponent?)
        ?.traceListener()

    /**
     * Queries always go out as RequestType.DEFAULT; only mutations let the caller choose the type.
     */
    override suspend fun <D : Query.Data> executeQuery(
        query: Query<D>,
        authToken: String?,
        sessionId: String?
    ): ApolloResponse<D> = executeCall(
        call = {
            client.apolloClient.query(query).apply {
                // Null and empty tokens are both skipped, so the auth header is never sent with an
                // empty value; the same holds for the session id below.
                authToken?.takeIf { it.isNotEmpty() }?.let {
                    addHttpHeader(authHeader, it)
                }
                sessionId?.takeIf { it.isNotEmpty() }?.let {
                    addHttpHeader(sessionHeader, it)
                }
            }
        },
        type = RequestType.DEFAULT
    )

    override suspend fun <D : Mutation.Data> executeMutation(
        mutation: Mutation<D>,
        type: RequestType,
        authToken: String?,
        noCache: Boolean,
        sessionId: String?
    ): ApolloResponse<D> = executeCall(
        call = {
            client.apolloClient.mutation(mutation).apply {
                authToken?.takeIf { it.isNotEmpty() }?.let {
                    addHttpHeader(authHeader, it)
                }
                // The no-cache header carries a fixed companion value, not a value from the
                // caller.
                if (noCache) {
                    addHttpHeader(noCacheHeader, noCacheValue)
                }
                sessionId?.takeIf { it.isNotEmpty() }?.let {
                    addHttpHeader(sessionHeader, it)
                }
            }
        },
        type = type
    )

    /**
     * Header setup from the lambda runs first, so prepareRequest then adds the type header, the
     * POST method and the trace headers to that same ApolloCall.
     */
    private suspend fun <D : Operation.Data> executeCall(
        call: () -> ApolloCall<D>,
        type: RequestType
    ): ApolloResponse<D> {
        val apolloCall = call()
        val traceId = prepareRequest(apolloCall, type)
        val response = executeCall(apolloCall, traceId) {
            val opName = apolloCall.operation.name()
            // updateRequest runs before execute and recordEvent after it, bracketing the network
            // time for this trace id. If execute throws, recordEvent and handleResponse are
            // skipped and the exception propagates.
            cache?.updateRequest(traceId, opName)
            val response = apolloCall.execute()
            cache?.recordEvent(traceId, opName)
            response
        }
        return response
    }

    /**
     * Returns the trace id registered with the listener's tracker, or null when there is no
     * listener or registration gave no id.
     */
    fun prepareRequest(call: ApolloCall<*>, type: RequestType): String? {
        val traceId = cache?.let {
            // The tracer is started on three nested keys in order: the root key, the operation
            // name, then the entry key.
            val tracer = PerformanceTracer(3)
            tracer.start(cacheRootKey)
            tracer.start(call.operation.name())
            tracer.start(cacheEntryKey)
            val id = it.tracker.register(tracer)
            // Works on the tracer stored in pendingCalls under the new id, not on the local
            // reference. It ends the entry key and starts the marker, so timing moves from setup
            // to the in-flight phase. A null id skips both steps.
            id?.let { pendingId -> it.tracker.pendingCalls[pendingId]?.endTiming(cacheEntryKey) }
            id?.let { pendingId -> it.tracker.pendingCalls[pendingId]?.start(cacheMarker) }
            id
        }

        call.addHttpHeader(
            operationHeader,
            type.toString()
        ).httpMethod(HttpMethod.Post)
        // The same trace id is written to both headers.
        traceId?.let {
            call
                .addHttpHeader(cacheKeyHeader, it)
                .addHttpHeader(cacheIdHeader, it)
        }
        return traceId
    }

    /**
     * Hands the response to the listener's handleResponse together with the call and trace id,
     * then returns it unchanged.
     */
    suspend fun <D : Operation.Data> executeCall(
        call: ApolloCall<D>,
        traceId: String?,
        function: suspend () -> ApolloResponse<D>
    ): ApolloResponse<D> {
        val response = function()
        cache?.handleResponse(call, response, traceId)
        return response
    }

    /**
     * The lateinit fields hold values only after initStrings runs, which the init block does when
     * the companion is first loaded.
     */
    companion object {
        private lateinit var authHeader: String
        private lateinit var cacheEntryKey: String
        private lateinit var cacheKeyHeader: String
        private lateinit var cacheMarker: String
        private lateinit var callMessage: String
        private lateinit var illegalStateMessage: String
        private lateinit var noCacheHeader: String
        private lateinit var noCacheValue: String
        private lateinit var operationHeader: String
        private lateinit var repositoryMessage: String
        private lateinit var sessionHeader: String
        private lateinit var cacheRootKey: String
        private lateinit var cacheIdHeader: String

        init {
            initStrings(false)
        }

        /**
         * With reset true it runs the false path first and then assigns every field again; either
         * way each field ends up holding a decodeChars result.
         */
        fun initStrings(reset: Boolean) {
            if (reset) initStrings(false)
            illegalStateMessage =
                RepositoryContinuation.decodeChars("")
            authHeader =
                RepositoryContinuation.decodeChars("")
            sessionHeader =
                RepositoryContinuation.decodeChars("")
            cacheMarker =
                RepositoryContinuation.decodeChars("")
            callMessage = RepositoryContinuation.decodeChars("")
            cacheEntryKey = RepositoryContinuation.decodeChars("")
            noCacheValue = RepositoryContinuation.decodeChars("")
            noCacheHeader = RepositoryContinuation.decodeChars("")
            operationHeader = RepositoryContinuation.decodeChars("")
            cacheKeyHeader = RepositoryContinuation.decodeChars("")
            repositoryMessage = RepositoryContinuation.decodeChars("")
            cacheIdHeader = RepositoryContinuation.decodeChars("")
            cacheRootKey = RepositoryContinuation.decodeChars("")
        }
    }
}
