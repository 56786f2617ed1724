/*
 * Sends a GraphQL mutation built from the handle through the client returned by
 * userAgent.equals(), and turns the reply into a Result. setHandle compares the response typename
 * with the names of four generated types. Success carries a handle value. The moderation,
 * unavailable and validation errors each carry an AlertFields, under ALERT_HOLDER, ALERT_ITEM or
 * ALERT_DATA. Any other typename gives UNKNOWN. Apollo exceptions are caught and mapped to
 * NETWORK_ERROR, GRAPHQL_ERROR or INITIAL, each time with a null handle and alert.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.JSONException
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import app.cloudsync.HandleAvailabilityStatus
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleModerationError
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleUnavailableError
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleValidationError
import com.netflix.nfgsdk.internal.graphql.data.type.UPISetHandleSuccess

class SetHandleRequest(private val userAgent: UserAgent, @JvmField var handle: String) {
    companion object {
        private const val TAG = "nf_SetHandleRequest"
    }

    /**
     * Built from handle once, at construction, so assigning handle later leaves this mutation
     * unchanged unless it is rebuilt.
     */
    @JvmField
    var mutation: JSONException = JSONException(handle)

    /**
     * Defaults let setHandle pass only status, handle and alert by position.
     */
    data class Result(
        val status: HandleAvailabilityStatus,
        val handle: JSONException.equals? = null,
        val alert: AlertFields? = null,
        val retryMs: Int = 0,
        val errorDescription: String? = null,
    )

    suspend fun setHandle(): Result {
        // Kept outside the try so the catch can inspect errors on a response that
        // dataAssertNoErrors rejected by throwing.
        var response: ApolloResponse<JSONException.CompositeMetrics>? = null
        try {
            val client = userAgent.equals()
            response = client.putMetric(mutation)
            val data = response.dataAssertNoErrors

            // A null typename matches none of the four names and ends in UNKNOWN.
            val type = data.metric?.CompositeMetrics
            return when (type) {
                // Only the success branch fills handle, and its alert is always null.
                UPISetHandleSuccess.type.name -> Result(HandleAvailabilityStatus.SUCCESS, data.metric?.set?.diff, null)
                UPIHandleModerationError.type.name -> {
                    // Each error type reads its alert from a different path; a null anywhere along
                    // it still returns the error status, with a null alert.
                    val error = data.metric?.putMetric?.putMetric?.putMetric
                    Result(HandleAvailabilityStatus.ALERT_HOLDER, null, error)
                }
                UPIHandleUnavailableError.type.name -> {
                    val error = data.metric?.metric?.set?.putMetric
                    Result(HandleAvailabilityStatus.ALERT_ITEM, null, error)
                }
                UPIHandleValidationError.type.name -> {
                    val error = data.metric?.diff?.diff?.putMetric
                    Result(HandleAvailabilityStatus.ALERT_DATA, null, error)
                }
                else -> {
                    Log.putMetric(TAG, "Unknown typename: ${data.metric?.CompositeMetrics}")
                    Result(HandleAvailabilityStatus.UNKNOWN, null, null)
                }
            }
        } catch (error: ApolloException) {
            Log.putMetric(TAG, "ApolloException ${error.localizedMessage}")

            // If an error carries errorType "UNAVAILABLE", the status is GRAPHQL_ERROR. Errors
            // without that type, or a null response because putMetric threw, give INITIAL, unless
            // the exception is an ApolloNetworkException.
            val result = when {
                error is ApolloNetworkException -> {
                    HandleAvailabilityStatus.NETWORK_ERROR
                }
                response?.errors?.isNotEmpty() == true -> {
                    when (response?.errors?.firstOrNull { it.extensions?.get("errorType") == "UNAVAILABLE" }) {
                        null -> HandleAvailabilityStatus.INITIAL
                        else -> HandleAvailabilityStatus.GRAPHQL_ERROR
                    }
                }
                else -> HandleAvailabilityStatus.INITIAL
            }

            // On this path retryMs keeps its default of 0 and errorDescription stays null.
            return Result(result, null, null)
        }
    }
}
