/*
 * Builds a single Apollo 4 client for the given endpoint and exposes it through getMetric. The
 * client's HTTP engine turns each Apollo 4 request into an Apollo 3 request and runs it on a
 * VolleyHttpEngine over the supplied NetworkStack. It then turns the Apollo 3 response back into
 * an Apollo 4 one. The private Engine class is where all conversion between the two libraries'
 * HTTP types happens.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import apollo.net.VolleyHttpEngine
import app.agent.request.NetworkStack
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.http.HttpHeader
import com.apollographql.apollo.api.http.HttpMethod
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpEngine
import okio.BufferedSink

/**
 * The Apollo 4 client that the features' GraphQL client (graphql.impl.set) sends on: its HTTP requests go
 * through the same request agent as the Apollo 3 client's (apollo.net.VolleyHttpEngine).
 */
class TransportApolloClient(endpoint: String, transport: NetworkStack) :
    com.netflix.nfgsdk.internal.graphql.impl.b.CompositeMetrics {

    /**
     * Built once in the constructor, so every caller of getMetric shares this client and its
     * engine.
     */
    private val client: ApolloClient = ApolloClient.Builder()
        .serverUrl(endpoint)
        .httpEngine(Engine(VolleyHttpEngine(transport)))
        .build()

    override fun getMetric(): ApolloClient = client

    private class Engine(private val engine: VolleyHttpEngine) : HttpEngine {
        override suspend fun execute(request: HttpRequest): HttpResponse {
            // Only Get stays Get; every other Apollo 4 method is sent as an Apollo 3 Post.
            val method = if (request.method == HttpMethod.Get) {
                com.apollographql.apollo3.api.http.HttpMethod.Get
            } else {
                com.apollographql.apollo3.api.http.HttpMethod.Post
            }
            val builder = com.apollographql.apollo3.api.http.HttpRequest.Builder(method, request.url)
                .addHeaders(request.headers.map { com.apollographql.apollo3.api.http.HttpHeader(it.name, it.value) })
            // The body is wrapped, not read. Content type, length and writing are handed to the
            // Apollo 4 body only when the engine asks. A request without a body is sent without
            // one.
            request.body?.let { body ->
                builder.body(object : com.apollographql.apollo3.api.http.HttpBody {
                    override val contentType: String get() = body.contentType
                    override val contentLength: Long get() = body.contentLength
                    override fun writeTo(bufferedSink: BufferedSink) = body.writeTo(bufferedSink)
                })
            }
            val response = engine.execute(builder.build())
            // Status code and headers carry over one to one. The response body is passed on
            // unchanged, and it is left out when the engine returned none.
            val answer = HttpResponse.Builder(response.statusCode)
                .addHeaders(response.headers.map { HttpHeader(it.name, it.value) })
            response.body?.let { answer.body(it) }
            return answer.build()
        }
    }
}
