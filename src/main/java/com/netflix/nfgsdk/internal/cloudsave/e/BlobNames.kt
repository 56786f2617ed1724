/*
 * Fetches the save names for one profile through the saves API and wraps them in a GamesResponse,
 * returning an error result when the reply carries a GraphQL error code.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import com.netflix.games.GamesResponse
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.GetNamesQuery
import com.netflix.nfgsdk.internal.graphql.impl.getErrorCode
import com.netflix.nfgsdk.internal.graphql.impl.getErrorMessage

class BlobNames(private val userAgent: UserAgent, private val profileId: String) {

    suspend fun fetchNames(): GamesResponse<List<String>> {
        val response = userAgent.returnSavesApiOrThrowError().getMetric(GetNamesQuery(), null, profileId)
        val graphQLError = response.getErrorCode()
        if (graphQLError != null) {
            return GamesResponse(NetflixResult.withError(graphQLError), response.getErrorMessage())
        }

        // Reached only when no error code was found; each entry is reduced to its name in reply
        // order, and any error message still rides along.
        val namesResult = response.dataAssertNoErrors.names()
        val errorMessage = response.getErrorMessage()
        return GamesResponse(NetflixResult.withData(namesResult.map { it.name() }), errorMessage)
    }
}
