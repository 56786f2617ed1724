/*
 * Runs the SystemMetricsLogger query and returns a string from the first list item in the data. It
 * returns null when the request fails, data is absent or the list is empty.
 */
package com.netflix.nfgsdk.internal.e

import com.apollographql.apollo.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.b.set
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLogger

class CompositeMetrics constructor(private val client: set) {
    suspend fun diff(): String? {
        val query = SystemMetricsLogger()
        val response = try {
            client.getMetric(query)
        } catch (e: ApolloException) {
            return null
        }

        // A second ApolloException can be raised while reading the response fields, and it also
        // yields null.
        return try {
            response.data?.getMetric()?.firstOrNull()?.putMetric()?.diff()
        } catch (e: ApolloException) {
            null
        }
    }
}
