package http

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.http.DefaultHttpRequestComposer
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpRequestComposer

/**
 * Composes every request against the one endpoint the client was given, by the operation's persisted-query id
 * and its variables: the operations carry no document at runtime.
 */
class EndpointRequestComposer(endpoint: String) : HttpRequestComposer {
    private val composer = DefaultHttpRequestComposer(endpoint)

    override fun <D : Operation.Data> compose(apolloRequest: ApolloRequest<D>): HttpRequest =
        composer.compose(apolloRequest.newBuilder().sendDocument(false).sendApqExtensions(true).build())
}
