/*
 * Bridges a NetflixApolloMslVolleyRequest listener to a suspended coroutine. Each callback resumes
 * the given continuation with either an Apollo HttpResponse or an exception.
 */
package apollo.net

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest

import java.io.IOException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

import okio.BufferedSource

class ResponseCallback(
    private val continuation: CancellableContinuation<HttpResponse>
) : NetflixApolloMslVolleyRequest.Listener {

    override fun onResponse(statusCode: Int, headers: List<HttpHeader>, bodySource: BufferedSource?) {
        if (bodySource == null) {
            // A missing body fails the suspended call with a NullPointerException whose message is
            // statusPrefix followed by the status code.
            continuation.resumeWithException(NullPointerException("$statusPrefix$statusCode"))
        } else {
            continuation.resume(
                HttpResponse.Builder(statusCode)
                    .body(bodySource)
                    .addHeaders(headers)
                    .build()
            )
        }
    }

    override fun onFailure(ex: IOException) {
        // Wrapping the IOException in ApolloNetworkException lets callers such as TokenFetcher
        // treat it as a network error rather than a general failure.
        continuation.resumeWithException(ApolloNetworkException(networkErrorMessage, ex))
    }

    companion object {
        var statusPrefix = VolleyHttpEngine.decodeString("")
        var networkErrorMessage = VolleyHttpEngine.decodeString("")
    }
}
