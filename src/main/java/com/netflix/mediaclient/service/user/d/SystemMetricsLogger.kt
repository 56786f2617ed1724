/*
 * Performs a gamer-profile switch as a GraphQL mutation and converts the reply into a
 * ProfileSwitchResult holding a Status, an optional ProfileInfo and an optional message. The
 * mutation object is built once at construction from the profile id, the access token (null
 * becomes an empty string) and the play-session id. switchProfile then sends it with user tokens
 * and branches on a value read from the response. Only the first branch with a non-empty player id
 * returns a ProfileInfo. Every failure path, exceptions included, goes through failedResult, which
 * logs a profile ErrorOccurred event.
 */
package com.netflix.mediaclient.service.user.d

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.data.nativeInvoke
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError
import com.netflix.nfgsdk.internal.graphql.data.type.GamerProfileIdAccess
import com.netflix.nfgsdk.internal.graphql.data.type.getControllerNbr
import kotlin.coroutines.cancellation.CancellationException

/**
 * Switches to a gamer profile through a GraphQL mutation.
 * @param gamerProfileId gamer profile to switch to
 * @param accessToken token sent with the mutation, may be null
 * @param client GraphQL client
 */
class SystemMetricsLogger(
    private val gamerProfileId: String,
    accessToken: String?,
    private val client: com.netflix.nfgsdk.internal.graphql.b.set
) {
    /**
     * Built only in switchProfile's first branch, from two values read off the response payload
     * plus the already checked, non-empty player id.
     */
    data class ProfileInfo(val gamerProfileId: String, val accessToken: String, val playerId: String) {
        override fun toString(): String {
            return "ProfileInfo {gamerProfileId=$gamerProfileId, accessToken=$accessToken, playerId:$playerId}"
        }
    }

    companion object {
        /**
         * Shared by every failure path in switchProfile; logs the code and name taken from
         * status.set() before wrapping the status.
         */
        private fun failedResult(status: Status): ProfileSwitchResult {
            Logger.INSTANCE.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.profile,
                    null,
                    ErrorDetails(
                        status.set().diff().toString(),
                        status.set().name,
                        null,
                        null,
                        null
                    ),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )

            // profileInfo is always null here, and the message is filled in only when
            // status.isValid() returns true.
            return ProfileSwitchResult(
                status,
                null,
                if (status.isValid()) status.CompositeMetrics() else null
            )
        }
    }

    data class ProfileSwitchResult(
        val status: com.netflix.mediaclient.android.app.Status,
        val profileInfo: ProfileInfo?,
        val localizedMessage: String? = null
    ) {
        override fun toString(): String {
            return "ProfileSwitchResult(status=$status, profileInfo=$profileInfo, localizedMessage=$localizedMessage)"
        }
    }

    /**
     * Evaluated eagerly at construction, so the session id sent is the one current when this
     * object is created, not when switchProfile runs.
     */
    private val mutation: nativeInvoke =
        nativeInvoke(gamerProfileId, accessToken ?: "", NetflixPlatformProvider.gamePlaySessionId)

    suspend fun switchProfile(): ProfileSwitchResult {
        return try {
            val response = client.putMetric(
                mutation,
                profileGuid = gamerProfileId,
                withUserTokens = true
            )

            // Responses with GraphQL errors throw here, so they end in the catch and map to
            // MSL_SWITCH_PROFILE_FAILED rather than reaching the branches.
            val data = response.dataAssertNoErrors

            when {
                // Both branches compare data.putMetric()?.diff() with a non-null enum name; if
                // data.putMetric() is null the value is null, matches neither and falls to else.
                data.putMetric()?.diff() == GamerProfileIdAccess.putMetric.set().name -> {
                    val metrics = data.putMetric()?.getMetric()
                    // A matching type without a payload is still a failure and is reported as
                    // UNKNOWN__.
                    if (metrics == null) {
                        Log.putMetric(
                            "nf_ProfileSwitchRequest",
                            "Profile switch failed: ${data.putMetric()?.diff()}"
                        )
                        failedResult(CompositeMetricsCollector.putMetric(FetchPlayerAutoGenHandlesError.UNKNOWN__, null))
                    } else {
                        val playerId = metrics.getMetric()?.getMetric()
                        // A null or empty player id fails with CompositeMetrics.accept instead of
                        // producing a ProfileInfo with a blank player id.
                        if (null == playerId || playerId.isEmpty()) {
                            Log.putMetric(
                                "nf_ProfileSwitchRequest",
                                "Profile switch failed: ${com.netflix.mediaclient.android.app.CompositeMetrics.accept}"
                            )
                            failedResult(com.netflix.mediaclient.android.app.CompositeMetrics.accept)
                        } else {
                            // Returned directly rather than through failedResult, so this path
                            // logs no ErrorOccurred event.
                            ProfileSwitchResult(
                                com.netflix.mediaclient.android.app.CompositeMetrics.diff,
                                ProfileInfo(
                                    metrics.putMetric().putMetric(),
                                    metrics.CompositeMetrics().CompositeMetrics(),
                                    playerId
                                )
                            )
                        }
                    }
                }
                data.putMetric()?.diff() == getControllerNbr.diff.putMetric().name -> {
                    val meta = data.putMetric()?.CompositeMetrics()
                    // When meta is present, its two values go to
                    // CompositeMetricsCollector.putMetric, so the reported status comes from the
                    // reply's details; without meta, UNKNOWN__ is used.
                    if (meta != null) {
                        Log.putMetric(
                            "nf_ProfileSwitchRequest",
                            "Profile switch failed: " + meta.putMetric() + ", " + getControllerNbr.diff.putMetric().name
                        )
                        failedResult(CompositeMetricsCollector.putMetric(meta.putMetric(), meta.set()))
                    } else {
                        Log.putMetric(
                            "nf_ProfileSwitchRequest",
                            "Profile switch failed: ${data.putMetric()?.diff()}"
                        )
                        failedResult(CompositeMetricsCollector.putMetric(FetchPlayerAutoGenHandlesError.UNKNOWN__, null))
                    }
                }
                else -> {
                    // Any other value, including null, is logged and reported as UNKNOWN__.
                    Log.putMetric(
                        "nf_ProfileSwitchRequest",
                        "Profile switch failed: ${data.putMetric()?.diff()}"
                    )
                    failedResult(CompositeMetricsCollector.putMetric(FetchPlayerAutoGenHandlesError.UNKNOWN__, null))
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine cancels normally instead of being turned
            // into a failed switch result.
            throw e
        } catch (e: Exception) {
            val defaultCode = StatusCode.MSL_SWITCH_PROFILE_FAILED
            e.printStackTrace()
            Log.putMetric("nf_ProfileSwitchRequest", e.toString())
            // Network failures map to NET_GENERAL_NETWORK_ERROR and every other exception to
            // MSL_SWITCH_PROFILE_FAILED; the chosen code is passed through setIsValid before
            // logging.
            failedResult(
                com.netflix.mediaclient.android.app.setIsValid(
                    when (e is ApolloNetworkException) {
                        true -> StatusCode.NET_GENERAL_NETWORK_ERROR
                        false -> defaultCode
                    }
                )
            )
        }
    }
}
