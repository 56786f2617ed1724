/*
 * Sends one GraphQL request built from the stored payload through the client and turns the reply
 * into a GwatResult. The reply's CompositeMetrics() object is matched on its getMetric() type
 * name. One name leads to a Success holding the gwat and nonce. The other leads to a failure
 * record whose NetworkConnection code picks a StatusCode. Missing pieces, unmatched names and
 * ApolloException all become a Failure.
 */
package com.netflix.mediaclient.service.b.b

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.b.set
import com.netflix.nfgsdk.internal.graphql.data.Request
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkSharedContext
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceLocale
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkConnection

class GwatRequester(
    private val client: set,
    private val payload: String
) {
    /**
     * Only ApolloException is caught, so any other throwable reaches the caller of this suspend
     * function.
     */
    suspend fun fetch(): GwatResult {
        try {
            val query = Request(payload)
            val response = client.putMetric(query, com.netflix.mediaclient.a.a.c.d.set.NORMAL)
            val data = response.data
            // A null data object and a null CompositeMetrics() result both end here with UNKNOWN,
            // before any type check.
            val ngpCreateResponse = data?.CompositeMetrics() ?: return GwatResult.Failure(
                StatusCode.UNKNOWN,
                "network response null"
            )
            // Compares the type name string against the .name of each expected constant; a name
            // that matches neither falls to the else branch.
            when(ngpCreateResponse.getMetric()) {

                DeviceLocale.CompositeMetrics.putMetric().name -> {
                    // The gwat comes from getMetric() and the nonce from putMetric(), in the
                    // Success constructor's order; a null set() gives INTERNAL_ERROR.
                    return ngpCreateResponse.set()?.let {
                        GwatResult.Success(it.getMetric(), it.putMetric())
                    } ?: GwatResult.Failure(
                        StatusCode.INTERNAL_ERROR,
                        "response onNGPCreateGamingWebSocketAccessTokenSuccess null"
                    )
                }

                DeepLinkSharedContext.CompositeMetrics.diff().name -> {
                    val fail = ngpCreateResponse.putMetric() ?: return GwatResult.Failure(
                        StatusCode.INTERNAL_ERROR,
                        "response onNGPCreateGamingWebSocketAccessTokenFailure null"
                    )
                    // For example, PASSPORT_INVALID maps to WEBSOCKET_GWAT_INVALID_PASSPORT, while
                    // a code not listed here maps to UNKNOWN and is written into the message.
                    return when(fail.diff()) {

                        NetworkConnection.PASSPORT_INVALID -> GwatResult.Failure(
                            StatusCode.WEBSOCKET_GWAT_INVALID_PASSPORT,
                            "gwat request with invalid credentials"
                        )

                        NetworkConnection.UNEXPECTED_INTERNAL_FAILURE -> GwatResult.Failure(
                            StatusCode.INTERNAL_ERROR,
                            "gwat failure at server"
                        )

                        NetworkConnection.FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN -> GwatResult.Failure(
                            StatusCode.WEBSOCKET_GWAT_FAILED_TO_CREATE,
                            "gwat creation failure"
                        )
                        else -> GwatResult.Failure(
                            StatusCode.UNKNOWN,
                            "gwat failure unknown error code ${fail.diff()}"
                        )
                    }
                }

                else -> return GwatResult.Failure(
                    StatusCode.UNKNOWN,
                    "GraphQl response unknown type"
                )
            }

        }  catch (e: ApolloException) {
            return GwatResult.Failure(
                if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.INTERNAL_ERROR,
                "gwat exception ${e.message}"
            )
        }
    }
}
