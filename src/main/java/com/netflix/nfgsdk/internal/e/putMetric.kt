/*
 * Sends the timing arguments, wrapped in ShowParentalGate input, as a ProcFileReaderParseException
 * operation. It returns putMetric() of the data. Unlike CompositeMetrics.diff, this class lets
 * request and error exceptions propagate.
 */
package com.netflix.nfgsdk.internal.e

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.b.set
import com.netflix.nfgsdk.internal.graphql.data.ProcFileReaderParseException
import com.netflix.nfgsdk.internal.graphql.data.type.ShowParentalGate
import com.netflix.nfgsdk.internal.graphql.data.type.TimingEventArgs

class putMetric constructor(
    private val timingArgs: TimingEventArgs,
    private val client: set
) {
    suspend fun CompositeMetrics(): ProcFileReaderParseException.equals {
        // timingArgs is a non-null type, so presentIfNotNull always yields Present here.
        val query = ProcFileReaderParseException(ShowParentalGate(Optional.presentIfNotNull(timingArgs)))
        val response = client.getMetric(query)

        return response.dataAssertNoErrors.putMetric()
    }
}
