/*
 * Runs a per-account access check on the IO dispatcher and always returns one result built by
 * diff.diff_2 or diff.putMetric. checkAccess sends the metrics object with accountId through
 * userAgent and unwraps the payload. It then hands the payload, with a trace value taken from the
 * response, to buildResult. Apollo failures become a status, and an UNAUTHENTICATED GraphQL error
 * becomes a forced logout. buildResult branches on the payload's type name to fill either
 * competition and timing fields or a blocked state, and marks any other name with
 * CompositeMetrics.Utilities.
 */
package com.netflix.mediaclient.service.user.d.b

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.games.social.hashCode
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CompositeMetrics
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.setIsValid
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.diff
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.mediaclient.util.start
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementErrorBase
import com.netflix.nfgsdk.internal.graphql.data.type.JsonSerializer
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.type.SystemPerformanceTraceReported
import com.netflix.nfgsdk.internal.graphql.impl.putMetric

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GameAccessChecker(private val userAgent: UserAgent,
                        private val accountId: String,
                        appId: String,
                        appVersion: String?) {

    /**
     * Built once at construction, so the game play session id read here is reused by every
     * checkAccess call on this instance.
     */
    val metrics: SystemMetrics = SystemMetrics(appId, appVersion, NetflixPlatformProvider.getGamePlaySessionId())

    suspend fun checkAccess(): diff = withContext(Dispatchers.IO) {
        // Declared outside the try so the catch can inspect GraphQL errors: dataAssertNoErrors
        // throws when the response carries errors or no data, after response is already assigned.
        // If the request itself throws, response stays null.
        var response: ApolloResponse<SystemMetrics.set>? = null
        try {
            response = userAgent.equals().putMetric(
                metrics,
                userId = accountId
            )
            // A null payload is turned into DefaultApolloException so it follows the same catch
            // path as other Apollo failures.
            val accessResult = response.dataAssertNoErrors.putMetric()
                ?: throw DefaultApolloException()

            buildResult(accessResult, putMetric.getMetric(response))
        } catch (e: ApolloException) {
            var status: StatusCode = StatusCode.INTERNAL_ERROR
            Log.putMetric("nf_gameAccess", "ApolloException ${e.localizedMessage}" +
                    " cause: ${e.cause}")
            // For example, an error whose extensions hold errorType = "UNAUTHENTICATED" selects
            // the force-logout branch; with no response there are no errors to match.
            val forceSignOut = response?.errors?.firstOrNull {
                it.extensions?.get("errorType") == "UNAUTHENTICATED"
            }
            when {
                forceSignOut != null -> {
                    status = StatusCode.NGP_ACCESS_FORCE_LOGOUT
                    diff.diff_2(setIsValid(status), putMetric.getMetric(response), null, null, null)
                }
                else -> {
                    // Only network exceptions replace INTERNAL_ERROR with the status from
                    // start.diff; the trace value is passed only when a response exists.
                    if (e is ApolloNetworkException) {
                        status = start.diff(e)
                    }

                    Log.getMetric("nf_gameAccess", "NgpCheckAccessRequest status: $status")
                    diff.putMetric(setIsValid(status), response?.let { putMetric.getMetric(it) })
                }
            }
        }
    }

    /**
     * Starts from CompositeMetrics.diff with every optional field null; each branch fills only its
     * own fields and returns the rest as null.
     */
    private fun buildResult(response: SystemMetrics.setIsValid, traceId: String): diff {
        var error: Status = CompositeMetrics.diff
        var userCompetitionId: String? = null
        var metricId: String? = null
        var clientTimestamp: Double? = null
        var notAllowed: diff.diff_2.getMetric? = null
        var invalidPerformanceState: diff.diff_2.diff_3? = null

        when (response.putMetric()) {
            JsonSerializer.CompositeMetrics.CompositeMetrics().name -> {
                userCompetitionId = response.getMetric()?.putMetric()?.getMetric()
                clientTimestamp = response.getMetric()?.diff()

                // The nested item's type name picks whether metricId or notAllowed is set; any
                // other name leaves both null.
                response.getMetric()?.CompositeMetrics()?.let {
                    when (it.set()) {
                        SystemPerformanceTraceReported.set.diff().name -> {
                            metricId = it.getMetric()?.putMetric()
                        }
                        AchievementErrorBase.getMetric.set().name -> {
                            val metricNotAllowed = it.CompositeMetrics()
                            notAllowed = diff.diff_2.getMetric(
                                metricNotAllowed?.CompositeMetrics()?.diff(),
                                metricNotAllowed?.putMetric()?.diff()
                            )
                        }
                    }
                }
            }
            MaturityLevel.getMetric.getMetric().name -> {
                // This branch requires the blocked payload; if it is null, !! throws
                // NullPointerException, which the ApolloException catch in checkAccess does not
                // handle.
                val userBlocked = response.set()!!
                val bannedState = userBlocked.CompositeMetrics()?.set()?.let {
                    // Checks run in order, so a ban wins over a suspension and a suspension wins
                    // over a warning; if none is present the message is null. A suspension gets a
                    // Date only when its value is a String, otherwise Suspend gets null.
                    when {
                        it.diff() != null -> ModerationMessage.Ban()
                        it.getMetric() != null -> ModerationMessage.Suspend(
                            (it.getMetric().CompositeMetrics() as? String)?.let { json ->
                                Date(hashCode.CompositeMetrics(json))
                            }
                        )
                        it.putMetric() != null -> ModerationMessage.Warning(
                            it.putMetric().set()
                        )
                        else -> null
                    }
                }
                invalidPerformanceState = diff.diff_2.diff_3(
                    userBlocked.putMetric().putMetric(),
                    userBlocked.getMetric()?.diff(),
                    bannedState
                )
            }
            else -> {
                error = CompositeMetrics.Utilities
            }
        }

        return diff.diff_2(
            error,
            traceId,
            userCompetitionId,
            metricId,
            notAllowed,
            invalidPerformanceState,
            clientTimestamp
        )
    }

    companion object
}
