/*
 * Runs one GraphQL query through the client and returns a nested list taken from its data, or a
 * NetflixResult error. A null at either nesting level becomes status -1, while an empty list is
 * returned as data. Apollo failures map to -7 for network errors and -1 otherwise. When the
 * response carries GraphQL errors, the first error overrides the result: -2001 for
 * INPUT_EXCEEDED_SIZE_LIMIT and -7 for any other error, with no INTERNAL case as in build.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.b.set as GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.DeviceBatteryMetricsCollector1

internal class createMetrics(private val client: GraphQLClient) {
    /**
     * A var, so assigning a new query object changes what the next fetchMetrics call sends.
     */
    var collector : DeviceBatteryMetricsCollector1 = DeviceBatteryMetricsCollector1()

    suspend fun fetchMetrics(): NetflixResult<List<DeviceBatteryMetricsCollector1.putMetric?>> {

        // Declared outside try so the catch block can still read the response's errors after
        // dataAssertNoErrors throws.
        var response: ApolloResponse<DeviceBatteryMetricsCollector1.getMetric>? = null
        return try {
            response = client.getMetric(collector)

            val data = response.dataAssertNoErrors.putMetric()?.getMetric()
            val player = data?.getMetric()
            if (player == null) {
                NetflixResult.withError(status = -1, message = "Empty response from server")
            } else {
                NetflixResult.withData(player)
            }

        } catch (e: ApolloException) {
            var status: Int
            var message: String?
            when (e) {
                is ApolloNetworkException -> {
                    status = -7
                    message = e.localizedMessage
                }
                else -> {
                    status = -1
                    message = e.localizedMessage
                }
            }

            if (response != null) {
                if (response.errors?.isNotEmpty() == true) {
                    val error = response.errors?.get(0)

                    if (error?.extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
                        status = -2001
                    } else {
                        status = -7
                    }
                    // The first error's message replaces the exception's message.
                    message = error?.message!!
                }
            }

            NetflixResult.withError(status = status, message = message)
        }
    }
}
