/*
 * Sends one GraphQL mutation that ends an action sheet for a fixed setting id and turns the reply
 * into a NetflixResult. CompositeMetrics builds the mutation from the constructor values, sends it
 * through the client, then branches on the reply's type name. A success reply must echo the
 * requested id, and any other reply becomes a -6301 error. Apollo exceptions become -7 for network
 * failures and -1 otherwise.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.b.set as GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.getBatteryIntent
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresenceUpdated
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetEnd
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart
import com.netflix.nfgsdk.internal.graphql.data.type.SummarizeSocialDB

internal class SystemMetricsCollector(
    private val client: GraphQLClient,
    private val settingId: String,
    private val actionSheetStart: SocialPresentActionSheetStart,
) {
    suspend fun CompositeMetrics(): NetflixResult<SocialOperationResult> {
        try {
            val mutation = getBatteryIntent(SocialPresentActionSheetEnd(settingId, actionSheetStart))
            val response = client.putMetric(mutation)
            val data = response.dataAssertNoErrors.diff()
            // The response type name tells a success payload from an error payload
            val typename = data.getMetric()

            // Success counts only when the server echoes the id that was sent. For a request with
            // "a", a null id or an echoed "b" both yield code -1 instead of a payload.
            return if (typename == SummarizeSocialDB.putMetric.CompositeMetrics().name) {
                val id = data.putMetric()?.CompositeMetrics()
                if (id == null) {
                    return SystemMetrics.set(-1, "Success but setting id response from server is null")
                } else if (id != settingId) {
                    return SystemMetrics.set(-1, "Success but setting id response from server is different than expected")
                } else {
                    return SystemMetrics.set(id)
                }
            } else if (typename == SocialPresenceUpdated.set.set().name) {
                // The message is read through a nullable chain, so this error may carry no text.
                SystemMetrics.set(-6301, data.diff()?.diff())
            } else {
                SystemMetrics.set(-6301, "unknown error response from server")
            }
        } catch (exception: ApolloException) {
            // ApolloNetworkException maps to -7, and any other ApolloException maps to -1.
            val statusCode = when (exception) {
                is ApolloNetworkException -> -7
                else -> -1
            }
            return NetflixResult.withError(statusCode, exception.localizedMessage)
        }
    }
}
