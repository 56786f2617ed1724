/*
 * Fetches the current player's entry on one leaderboard and turns the GraphQL reply into an SDK
 * result carrying a status code. The public suspend getMetric() runs the query through the user
 * agent's client, reads the data and hands it to the private mapper. The mapper checks two
 * typenames in turn: first the entry's, then its fragment's. Only the OK path returns an entry.
 * Every other path returns a null payload with an error status. The operation id on the result
 * comes from the network response.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.c.b.getMetric
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.type.MeasurementReported
import com.netflix.nfgsdk.internal.graphql.data.type.Presented
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationReceived
import com.netflix.nfgsdk.internal.graphql.data.type.getEventMostDerivedType
import com.netflix.games.c.b.CompositeMetrics as SdkResults
import com.netflix.nfgsdk.internal.graphql.data.equals as CurrentPlayerEntryQuery

/**
 * operationId tags the network request and leaderboardId selects which leaderboard the query
 * reads.
 */
class CompositeMetrics(private val operationId: String, private val leaderboardId: String, private val userAgent: UserAgent) {
    private val TAG = "nf_leaderboard_RequestCurrentPlayerEntry"

    // Maps the GraphQL result typenames to an SDK status
    private fun getMetric(entryData: CurrentPlayerEntryQuery.diff?, operationId: String): SdkResults.getMetric {
        // Only an ApolloException thrown while reading the parsed data is caught here. The network
        // call and dataAssertNoErrors run in the caller, outside this try.
        try {
            // A null entryData gives a null typename, which matches neither name. It falls to the
            // else branch, which logs "Unknown typename: null" and returns ERROR_UNKNOWN.
            val fragment = when (entryData?.getMetric()) {
                // Only this typename reaches the second check. Every other outer branch returns
                // early, and fragment can still be null here.
                getEventMostDerivedType.getMetric.isValid().name -> entryData?.putMetric()?.CompositeMetrics()
                else -> when (entryData?.getMetric()) {
                    PushNotificationReceived.getMetric.CompositeMetrics().name -> {
                        val result = getMetric.ERROR_UNKNOWN_LEADERBOARD
                        return SdkResults.getMetric(null, result, operationId)
                    }
                    else -> {
                        Log.putMetric(TAG, "Unknown typename: ${entryData?.getMetric()}")
                        val result = getMetric.ERROR_UNKNOWN
                        return SdkResults.getMetric(null, result, operationId)
                    }
                }
            }

            // A null fragment gives a null typename, which ends in the else branch with
            // ERROR_UNKNOWN.
            return when (fragment?.set()) {
                Presented.getMetric.diff().name -> {
                    val data = fragment?.diff()
                    // If the typename matches but there is no data, the result is ERROR_UNKNOWN,
                    // not OK.
                    if (data != null) {
                        val result = getMetric.OK
                        // The last of the five entry fields is read through safe calls, so it may
                        // be null. The other four are read directly.
                        return SdkResults.getMetric(com.netflix.nfgsdk.internal.leaderboard.c.getMetric(
                            data.set(),
                            data.diff(),
                            set.CompositeMetrics.CompositeMetrics(data.putMetric()),
                            data.getMetric().putMetric().putMetric(),
                            data.getMetric().putMetric().diff()?.getMetric()?.diff()
                        ), result, operationId)
                    }
                    else {
                        val result = getMetric.ERROR_UNKNOWN
                        return SdkResults.getMetric(null, result, operationId)
                    }
                }
                MeasurementReported.diff.set().name -> {
                    val result = getMetric.ERROR_ENTRY_NOT_FOUND
                    return SdkResults.getMetric(null, result, operationId)
                }
                else -> {
                    Log.putMetric(TAG, "Unknown typename: ${fragment?.set()}")
                    val result = getMetric.ERROR_UNKNOWN
                    return SdkResults.getMetric(null, result, operationId)
                }
            }

        } catch (e: ApolloException) {
            Log.putMetric(TAG, "ApolloException ${e.localizedMessage}")
            val result = getMetric.ERROR_INTERNAL
            return SdkResults.getMetric(null, result, operationId)
        }

    }

    suspend fun getMetric(): SdkResults.getMetric {
        val query = CurrentPlayerEntryQuery(leaderboardId)
        val networkResp = userAgent.equals().getMetric(query, operationId = operationId)
        // dataAssertNoErrors throws if the response has errors or no data. That happens outside
        // the mapper's try, so the exception reaches the caller.
        val data: CurrentPlayerEntryQuery.diff? = networkResp.dataAssertNoErrors.putMetric()
        // The operation id passed on is derived from the response by impl.getMetric, not taken
        // from the constructor field.
        return getMetric(data, com.netflix.nfgsdk.internal.graphql.impl.getMetric(networkResp))
    }
}
