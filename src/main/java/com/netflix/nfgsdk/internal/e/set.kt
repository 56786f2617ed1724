/*
 * Turns a string map into key/value inputs and sends them with the getReader operation. It returns
 * the response value as a JSON string.
 */
package com.netflix.nfgsdk.internal.e

import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.util.SystemMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.getReader
import com.netflix.nfgsdk.internal.graphql.data.type.LocalNotificationScheduled

class set constructor(
    private val metrics: Map<String, String>,
    private val client: com.netflix.nfgsdk.internal.graphql.b.set
) {
    /**
     * Each map entry becomes one input with both fields Present. An empty map sends an empty list.
     */
    private fun getMetric() = metrics.asIterable().map { (key, value) ->
        LocalNotificationScheduled(
            Optional.Present(key),
            Optional.Present(value)
        )
    }

    suspend fun CompositeMetrics(): String? {
        val query = getReader(getMetric())
        val response = client.getMetric(query)

        // A String result is returned unchanged, and null stays null. Any other object is
        // serialized through toJson on SystemMetricsCollector.CompositeMetrics().
        return when (val json = response.dataAssertNoErrors.set().diff()) {
            is String -> json
            null -> null
            else -> SystemMetricsCollector.CompositeMetrics().toJson(json)
        }
    }
}
