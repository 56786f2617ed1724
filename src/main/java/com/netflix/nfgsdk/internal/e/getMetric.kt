/*
 * Runs the wtf query and returns set() of its data. dataAssertNoErrors throws when the response
 * has errors or no data.
 */
package com.netflix.nfgsdk.internal.e

import com.netflix.nfgsdk.internal.graphql.b.set
import com.netflix.nfgsdk.internal.graphql.data.wtf

class getMetric constructor(private val client: set) {
    suspend fun CompositeMetrics(): wtf.CompositeMetrics {
        val query = wtf()
        val response = client.getMetric(query)

        return response.dataAssertNoErrors.set()
    }
}
