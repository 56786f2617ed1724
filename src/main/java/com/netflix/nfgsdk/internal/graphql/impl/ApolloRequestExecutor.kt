/*
 * Sends GraphQL queries and mutations through the Apollo client from metrics.getMetric(), adding
 * Netflix request headers and forcing POST. Each request runs buildHeaders first, which gets a
 * trace id from the optional qoeTracker and adds it as two headers, then executeCall, which calls
 * the tracker before and after executeV3. When qoeTracker is null, no trace headers are added and
 * every tracker call is skipped. Queries always go out at NORMAL priority, while mutations can set
 * priority, user tokens and retry.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.http.HttpMethod
import com.netflix.nfgsdk.internal.graphql.impl.b.CompositeMetrics

/** Apollo-backed implementation of [com.netflix.nfgsdk.internal.graphql.b.set]. */
class set(
    private val metrics: CompositeMetrics,
    private val qoeTracker: com.netflix.nfgsdk.internal.qoe.api.e.set? =
        com.netflix.nfgsdk.internal.qoe.api.diff.putMetric()?.putMetric()
) : com.netflix.nfgsdk.internal.graphql.b.set {

    /**
     * Must run before executeCall, because its return value is the trace id that executeCall
     * passes to the tracker. A null or empty profileGuid or requestUuid adds no header.
     */
    private fun <O : Operation.Data> ApolloCall<O>.buildHeaders(
        profileGuid: String?,
        requestUuid: String?,
        priority: com.netflix.mediaclient.a.a.c.d.set
    ): String? {
        val traceId = qoeTracker?.set(this)
        // The priority header value is the priority's toString().
        addHttpHeader("X-Netflix-Internal-Volley-Priority", priority.toString()).httpMethod(HttpMethod.Post)
        if (traceId != null) {
            addHttpHeader("X-Netflix.tracing.cl.userActionId", traceId)
            addHttpHeader("X-Netflix.request.toplevel.uuid", traceId)
        }
        if (!profileGuid.isNullOrEmpty()) addHttpHeader("X-Netflix-Internal-Profile-Guid", profileGuid)
        if (!requestUuid.isNullOrEmpty()) addHttpHeader("X-Netflix.request.uuid", requestUuid)
        return traceId
    }

    /**
     * The tracker calls come before and after executeV3. If executeV3 throws, the exception
     * propagates and the two calls after it are skipped.
     */
    private suspend fun <O : Operation.Data> ApolloCall<O>.executeCall(traceId: String?): ApolloResponse<O> {
        val opName = operation.name()
        qoeTracker?.CompositeMetrics(traceId, opName)
        val response = executeV3()
        qoeTracker?.set(this, response, traceId)
        qoeTracker?.set(traceId, opName)
        return response
    }

    override suspend fun <Q : Query.Data> getMetric(
        query: Query<Q>,
        profileGuid: String?,
        requestUuid: String?
    ): ApolloResponse<Q> {
        val call = metrics.getMetric().query(query)
        val traceId = call.buildHeaders(profileGuid, requestUuid, com.netflix.mediaclient.a.a.c.d.set.NORMAL)
        return call.executeCall(traceId)
    }

    override suspend fun <M : Mutation.Data> putMetric(
        mutation: Mutation<M>,
        priority: com.netflix.mediaclient.a.a.c.d.set?,
        profileGuid: String?,
        withUserTokens: Boolean,
        requestUuid: String?,
        retryOnError: Boolean?
    ): ApolloResponse<M> {
        // A null retryOnError is passed straight to Apollo.
        val call = metrics.getMetric().mutation(mutation).retryOnError(retryOnError)
        if (withUserTokens) {
            call.addHttpHeader("X-Netflix-Internal-Request-User-Tokens", "true")
        }
        // A null priority falls back to NORMAL.
        val traceId = call.buildHeaders(profileGuid, requestUuid, priority ?: com.netflix.mediaclient.a.a.c.d.set.NORMAL)
        return call.executeCall(traceId)
    }
}
