/*
 * Sends one GraphQL request through the user agent and turns the result into a Result with a
 * status and, only on success, a token. A non-blank token gives Ok. A null or blank token gives
 * Unknown. An ApolloException is logged and classified: a network exception gives NetworkError.
 * Any other gives ServerInternalError, unless the kept response has an error whose errorType
 * extension is UNAVAILABLE.
 */
package com.netflix.nfgsdk.internal.f.b

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.f.ResultStatus
import com.netflix.nfgsdk.internal.graphql.data.type.SocialActionKt

/**
 * Requests an auto-login token and maps the outcome to a [ResultStatus].
 */
internal class CompositeMetrics(
    private val userAgent: UserAgent,
    socialAction: SocialActionKt
) {
    /**
     * Built once from socialAction and reused by every putMetric call.
     */
    var graphQlMetrics = com.netflix.nfgsdk.internal.graphql.data.CompositeMetrics(socialAction)

    data class Result(val status: ResultStatus, val token: String?)

    suspend fun putMetric(): Result {
        // Declared outside the try so the catch can read its errors. It is non-null there only
        // when the exception is thrown after the request returned, such as by the
        // dataAssertNoErrors step.
        var response: ApolloResponse<com.netflix.nfgsdk.internal.graphql.data.CompositeMetrics.diff>? = null
        try {
            response = userAgent.equals().putMetric(graphQlMetrics)
            val authorizationToken = response.dataAssertNoErrors.set()
            // isNullOrBlank rejects both a missing token and one of only whitespace.
            if (authorizationToken.isNullOrBlank().not()) {
                return Result(ResultStatus.Ok, authorizationToken)
            } else {
                // internal error processing - set UNKNOWN
                return Result(ResultStatus.Unknown, null)
            }
        } catch (apolloException: ApolloException) {
            // log the error
            Log.putMetric("nf_CreateAutoLoginTokenRequest", "ApolloException ${apolloException.localizedMessage}")

            // by default set ServerInternalError
            var status: ResultStatus = ResultStatus.ServerInternalError

            if (apolloException is ApolloNetworkException) {
                status = ResultStatus.NetworkError
            } else {
                // if the response is present and has error type UNAVAILABLE then replace the error code
                response?.errors
                    ?.takeIf { it.isNotEmpty() }
                    ?.any { error ->
                        (error.extensions?.get("errorType") == "UNAVAILABLE").apply {
                            if (this) status = ResultStatus.ServerUnavailableError
                        }
                    }
            }

            // return the error
            return Result(status, null)
        }
    }
}
