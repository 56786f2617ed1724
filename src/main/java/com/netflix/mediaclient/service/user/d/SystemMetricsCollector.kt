/*
 * Fetches the current account over GraphQL and turns it into a refresh result with a status code
 * and, on success, account data. refreshAccount sends the query through the injected client and
 * maps the returned account's profiles and membership status into an AccountData. Each failure
 * goes through failure, which logs an identity ErrorOccurred event and then returns a result with
 * no account data.
 */
package com.netflix.mediaclient.service.user.d

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.game.CompositeMetrics as AccountDataMapper
import com.netflix.nfgsdk.internal.graphql.data.createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo
import kotlin.coroutines.cancellation.CancellationException

class SystemMetricsCollector(private val client: com.netflix.nfgsdk.internal.graphql.b.set) {
    companion object {}

    /**
     * Refreshes the account data through a GraphQL query.
     */
    suspend fun refreshAccount(): UserAgent.RefreshAccountResult {
        return try {
            val response = client.getMetric(createInterfaceProxy(PresenceInfo.SQUARE_320))
            // dataAssertNoErrors throws when the response carries GraphQL errors, so those
            // failures reach the generic catch below.
            val data = response.dataAssertNoErrors

            // A missing currentAccount is not an exception here, so the early return calls failure
            // with INTERNAL_ERROR to still log the event.
            val entitlements = data.currentAccount
                ?.let { AccountData(AccountDataMapper.toUserProfiles(it.profiles, it.membershipStatus), it.ownerGuid) }
                ?: return failure(StatusCode.INTERNAL_ERROR)

            return UserAgent.RefreshAccountResult(
                StatusCode.OK,
                entitlements
            )
        } catch (ex: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still cancels instead of being
            // reported as a refresh failure.
            throw ex
        } catch (ex: Exception) {
            Log.CompositeMetrics(
                "nf_refreshaccountrequest",
                ex.localizedMessage ?: "Refresh Failed.", ex
            )

            // Only ApolloNetworkException maps to NETWORK_ERROR; every other exception, including
            // errors thrown by dataAssertNoErrors, maps to INTERNAL_ERROR.
            return failure(
                if (ex is ApolloNetworkException) StatusCode.NETWORK_ERROR
                else StatusCode.INTERNAL_ERROR
            )
        }
    }

    private fun failure(code: StatusCode): UserAgent.RefreshAccountResult {
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null,
                ErrorType.identity,
                null,
                ErrorDetails(
                    code.diff().toString(),
                    code.name,
                    null,
                    null,
                    null
                ),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
        return UserAgent.RefreshAccountResult(code, null)
    }
}
