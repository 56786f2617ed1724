/*
 * Sends a single GraphQL operation built from a ReportPlayerData plus an optional target id and
 * reduces the reply to a NetflixResult<SocialOperationResult>. In both the send stage and the
 * parse stage, an ApolloNetworkException maps to -7 and any other ApolloException to -1. A reply
 * counts as success only when its boolean flag is exactly true, and then hands update.id back to
 * the caller; false or a missing flag gives -6401 with no message.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.data.getPath
import com.netflix.nfgsdk.internal.graphql.data.type.onFriendRemoved

class FriendUpdateRequest(
    private val client: com.netflix.nfgsdk.internal.graphql.b.set,
    private val update: com.netflix.games.social.ui.models.ReportPlayerData,
    private val targetId: String?) {

    suspend fun execute(): NetflixResult<SocialOperationResult> {
        val response: ApolloResponse<getPath.CompositeMetrics>
        try {
            // presentIfNotNull turns each null property into Optional.Absent, so null fields are
            // left out of the request rather than sent as explicit nulls; for example a null
            // targetId omits gameId entirely.
            val mutation = getPath(
                onFriendRemoved(
                    playerUCID = Optional.presentIfNotNull(update.id),
                    gameId = Optional.presentIfNotNull(targetId),
                    gameHandle = Optional.presentIfNotNull(update.handle),
                    isInappropriateGameHandle = Optional.presentIfNotNull(update.optionIGH),
                    isInappropriateBehavior = Optional.presentIfNotNull(update.optionIB),
                    reason = Optional.presentIfNotNull(update.additionalInfo)
                )
            )
            response = client.putMetric(mutation)
        } catch (e: ApolloException) {
            val errorCode = if (e is ApolloNetworkException) -7 else -1
            return NetflixResult.Companion.withError(
                errorCode,
                e.localizedMessage
            )
        }

        try {
            // dataAssertNoErrors throws on GraphQL errors or missing data, which lands in the
            // catch below; only a null nested result produces the "Empty response from server"
            // error.
            val result = response.dataAssertNoErrors.CompositeMetrics()
                ?: return NetflixResult.Companion.withError(-1, "Empty response from server")
            // Comparing with == true makes a null flag behave the same as false.
            return if (result.set().getMetric() == true) {
                SystemMetrics.putMetric.set(update.id)
            } else {
                SystemMetrics.putMetric.set(
                    -6401,
                    null,
                )
            }
        } catch (e: ApolloException) {
            val errorCode = when (e) {
                is ApolloNetworkException -> -7
                else -> -1
            }
            return NetflixResult.Companion.withError(errorCode, e.localizedMessage)
        }
    }
}
