/*
 * Turns a profile GUID and a name into a single NetflixResult by running one mutation: either the
 * success's enforcementId, or an error with code -7 for network failures and -1 otherwise.
 */
package com.netflix.mediaclient.service.user.d

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.b.set
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetricsCollectorInitializer

class ProfileGuidFetcher(
    private val profileGuid: String?,
    private val name: String,
    private val client: set,
) {
    companion object {}

    /**
     * A null profileGuid fails with -1 before any request is made. Only ApolloException is caught;
     * other exceptions propagate to the caller of this suspend function.
     */
    suspend fun fetch(): NetflixResult<String> = try {
        if (profileGuid == null) {
            NetflixResult.withError(-1, "Profile GUID is null.")
        } else {
            val mutation= CpuFrequencyMetricsCollectorInitializer(name)
            val response = client.putMetric(mutation, profileGuid = profileGuid)
            val errors = response.errors?.map { it.message }
            // Any non-null errors list, even an empty one, yields an error whose message joins the
            // GraphQL messages with ", ".
            if (errors != null) {
                NetflixResult.withError(
                    -1,
                    "GraphQL errors: ${errors.joinToString { it }}"
                )
            } else {
                val profile = response.data?.acknowledgeModerationWarning
                // Order matters: a payload carrying both success and error returns success, and
                // one with neither returns the generic unknown-error result.
                when {
                    profile == null -> NetflixResult.withError(
                        -1,
                        "Received nil response from server."
                    )
                    profile.success != null -> NetflixResult.withData(
                        profile.success.enforcementId
                    )
                    profile.error != null -> NetflixResult.withError(
                        -1,
                        profile.error.message
                    )
                    else -> NetflixResult.withError(
                        -1,
                        "An unknown error occurred."
                    )
                }
            }
        }
    } catch (e: ApolloException) {
        NetflixResult.withError(
            if (e is ApolloNetworkException) -7
            else -1,
            e.localizedMessage
        )
    }
}
