package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.ServerError
import com.netflix.nfgsdk.internal.graphql.data.type.ApiEndMobile
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetEnd
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerConnected
import com.netflix.nfgsdk.internal.playeridentity.putMetric

/**
 * A network request to set a handle for the current user.
 */
class SetHandleRequest(
    private val userAgent: UserAgent,
    private val refresh: Boolean,
    private val handle: String,
) {
    data class Result(
        val status: putMetric,
        val handle: String? = null,
        val retryMs: Int = 0,
        val errorDescription: String? = null,
    )

    suspend fun setHandle(): Result {
        /**
         * Declared outside the try so the catch block can inspect errors on a response that
         * arrived but failed the data check; it stays null if the call itself threw.
         */
        var lastResponse: ApolloResponse<*>? = null
        try {
            val response = userAgent.equals().putMetric(
                ServerError(refresh),
                handle = handle,
            )
            lastResponse = response

            // dataAssertNoErrors throws when the response carries errors, so server-side errors go
            // through the catch block rather than the typename checks below.
            val responseData = (response.dataAssertNoErrors() as ServerError.putMetric)
                .diff()
            val typename = responseData?.putMetric()

            // The typename is compared against the enum constant names; no match, including a null
            // typename, falls through to Unknown.
            return when {
                typename == ExternalControllerConnected.CompositeMetrics.getMetric().name -> {
                    // A missing retry value becomes 0.
                    Result(
                        status = putMetric.Ok,
                        handle = responseData?.set()?.diff(),
                        retryMs = responseData?.set()?.putMetric() ?: 0,
                    )
                }
                typename == ApiEndMobile.set.putMetric().name -> {
                    Result(
                        status = putMetric.NoMoreSuggestHandlesError,
                        errorDescription = responseData?.diff()?.set(),
                    )
                }
                typename == ExperimentationPlayerConfigGetEnd.diff.CompositeMetrics().name -> {
                    Result(
                        status = putMetric.ThrottledError,
                        errorDescription = responseData?.CompositeMetrics()?.putMetric(),
                    )
                }
                else -> {
                    Log.putMetric(TAG, "Unknown typename: $typename")

                    Result(
                        status = putMetric.Unknown,
                    )
                }
            }
        } catch (e: Exception) {
            // This catches every Exception, so a failed cast or an unexpected runtime error also
            // ends in one of the error results below rather than propagating.
            Log.putMetric(TAG, "Exception ${e.localizedMessage}")

            // If offline, Apollo will fail early with an exception
            if (e is ApolloNetworkException) {
                return Result(
                    status = putMetric.NetworkError,
                    errorDescription = "NetworkError",
                )
            }

            // If online, the error will be buried in the response
            val isNoMoreSuggestionsError = lastResponse?.errors?.any {
                    error ->
                "UNAVAILABLE" == error.extensions?.get("errorType")
            } == true

            // True only when at least one error has an errorType extension equal to "UNAVAILABLE";
            // a null response or no errors yields false, giving ServerInternalError.
            return when {
                isNoMoreSuggestionsError -> {
                    Result(
                        status = putMetric.NoMoreSuggestHandlesError,
                        errorDescription = "NoMoreSuggestHandlesError",
                    )
                }
                else -> {
                    Result(
                        status = putMetric.ServerInternalError,
                        errorDescription = "ServerInternalError",
                    )
                }
            }
        }
    }

    companion object {
        private const val TAG = "nf_identity_SetHandleRequest"
    }
}
