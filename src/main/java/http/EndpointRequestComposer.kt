package http

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.http.DefaultHttpRequestComposer
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpRequestComposer

/** Composes every request against the one endpoint the client was given. */
class EndpointRequestComposer(endpoint: String) : HttpRequestComposer {
    private val composer = DefaultHttpRequestComposer(endpoint)

    override fun <D : Operation.Data> compose(apolloRequest: ApolloRequest<D>): HttpRequest =
        composer.compose(apolloRequest)
}
