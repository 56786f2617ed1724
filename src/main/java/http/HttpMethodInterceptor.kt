/*
 * An Apollo interceptor that sets each request's HTTP method by operation kind, then passes it
 * down the chain. The two methods are fixed at construction.
 */
package http

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow

/** Sends queries with the first method and mutations with the second. */
class HttpMethodInterceptor(
    private val queryMethod: HttpMethod,
    private val mutationMethod: HttpMethod
) : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        // Anything that is not a Mutation, subscriptions included, gets queryMethod.
        val method = if (request.operation is Mutation<*>) mutationMethod else queryMethod
        // The request is rebuilt rather than changed in place. The rebuilt copy is what the rest
        // of the chain sees.
        return chain.proceed(request.newBuilder().httpMethod(method).build())
    }
}
