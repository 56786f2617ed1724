/*
 * Runs social operations for the current player and reports each one to metrics. Every suspend
 * operation reads a start time, gets a request id and reports the call to metrics before any
 * check. It then needs a selected player or profile (else code -3) and a feature flag from session
 * (else code -9); these early exits report an elapsed time of 0. Calls that return a result also
 * report their elapsed time and then run refreshCache; panel calls report only. Handler
 * registration and the tag and logger getters hand straight through, and the default coroutine
 * context runs on the IO dispatcher under a SupervisorJob.
 */
package com.netflix.games.social

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.c.CompositeMetricsCollector
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Social service that checks the current player and feature availability before each call
 * and reports the outcome and duration of every call to [metrics].
 */
internal class CompositeMetricsCollectorBuilder(
    private val context: Context,
    private val agent: UserAgent,
    private val session: com.netflix.games.social.equals,
    private val environment: com.netflix.games.e.putMetric,
    private val logger: com.netflix.games.a.getMetric,
    private val socialTag: String = "nf_socialServiceImpl",
    private val metrics: com.netflix.games.social.b.CompositeMetrics = com.netflix.games.social.b.diff(environment),
    private val repository: AuthRepository = SdkAuthRepository(),
    override val coroutineContext: CoroutineContext = (Dispatchers.IO +
            SupervisorJob() + CoroutineName("SocialServiceImpl"))
) : com.netflix.games.a.diff, createMetrics, CoroutineScope {
    companion object

    /**
     * Maps the profile models of [result] to [Profile]s and applies [transform];
     * errors are passed on with code -1 when the result carries none.
     */
    private fun <T> toProfileResult(
        result: NetflixResult<List<com.netflix.games.social.ui.models.diff>>,
        transform: (List<Profile>) -> T
    ): NetflixResult<T> {
        // The data is read only when the error is null, so a result that carries both data and an
        // error takes the error branch and its data is dropped.
        val data = result.data
        if (result.error == null && data != null) {
            val profiles = data.map { Profile(it.id, it.handle) }
            return NetflixResult.withData(transform(profiles))
        }
        val error = result.error
        // A result with neither data nor error gives withError(-1, null), and an error without a
        // code also falls back to -1.
        return NetflixResult.withError(error?.code ?: -1, result.error?.message)
    }

    /**
     * Logs through set(), which returns logger, under the tag from putMetric(), then turns the
     * exception into an error result that every guarded call returns in place of its own.
     */
    private fun <T> failure(e: Exception): NetflixResult<T> {
        set().error(putMetric(), "Failed " + e.message)
        // IllegalStateException maps to -2 and every other exception to -1; in both cases the
        // message is passed on as it stands and may be null.
        if (e is IllegalStateException) {
            return NetflixResult.withError(-2, e.message)
        }
        return NetflixResult.withError(-1, e.message)
    }

    /** Pushes the current player's stored social entries to the metrics collector and cache. */
    private suspend fun refreshCache() {
        withContext(Dispatchers.IO) {
            // With no current player, the refresh ends quietly and neither metrics nor the cache
            // is updated.
            val playerId = agent.currentPlayerId ?: return@withContext
            val entries = session.set().getAllEntries(playerId)
            // The entries go to metrics first and then to the static cache call, both under the
            // same playerId.
            metrics.set(playerId, entries)
            com.netflix.games.social.hashCode.getMetric.putMetric(entries, playerId, "socialServiceImpl")
        }
    }

    /**
     * Unlike the other result calls, this one checks currentProfileGuid rather than
     * currentPlayerId before going on.
     */
    override suspend fun removeFriend(playerId: String): NetflixResult<String> {
        // The start time is taken before the checks, but the early exits below report 0 rather
        // than the time spent.
        val start = com.netflix.games.internal.CompositeMetrics.diff.diff()
        val requestId = com.netflix.nfgsdk.internal.zenvadex.a.isValid.CompositeMetrics_3.putMetric()
        metrics.getMetric(playerId, requestId)
        if (agent.currentProfileGuid == null) {
            val result: NetflixResult<String> = NetflixResult.withError(-3, "player not selected")
            metrics.getMetric(playerId, result, 0L, requestId)
            return result
        }
        if (!session.diff()) {
            val result: NetflixResult<String> = NetflixResult.withError(-9, "feature not supported")
            metrics.getMetric(playerId, result, 0L, requestId)
            return result
        }
        // The cast of session sits inside the try, so a session of another type ends as a -1
        // result from failure and is not thrown.
        val result: NetflixResult<SocialOperationResult> = try {
            (session as CompositeMetricsCollector).equals(playerId)
        } catch (e: Exception) {
            failure(e)
        }
        val elapsed = com.netflix.games.internal.CompositeMetrics.diff.diff() - start
        // Only the id of the operation result is kept; when the call failed, data is null and so
        // is the id.
        val idResult = NetflixResult(result.data?.id, result.error)
        metrics.getMetric(playerId, idResult, elapsed, requestId)
        // The cache refresh runs after failed calls as well as successful ones.
        refreshCache()
        return idResult
    }

    /**
     * Looks up presence for each id in playerIds, following the same check, call, report and
     * refresh order as removeFriend.
     */
    override suspend fun CompositeMetrics(playerIds: List<String>): NetflixResult<Map<String, PresenceInfoResult>> {
        val start = com.netflix.games.internal.CompositeMetrics.diff.diff()
        val requestId = com.netflix.nfgsdk.internal.zenvadex.a.isValid.CompositeMetrics_3.putMetric()
        metrics.putMetric(playerIds, requestId)
        if (agent.currentPlayerId == null) {
            val result: NetflixResult<Map<String, PresenceInfoResult>> =
                NetflixResult.withError(-3, "player not selected")
            metrics.set(result, 0L, requestId)
            return result
        }
        if (!session.diff()) {
            val result: NetflixResult<Map<String, PresenceInfoResult>> =
                NetflixResult.withError(-9, "feature not supported")
            metrics.set(result, 0L, requestId)
            return result
        }
        val result: NetflixResult<Map<String, PresenceInfoResult>> = try {
            // Any exception from the snapshot request or its conversion goes to failure and
            // becomes a -2 or -1 result.
            com.netflix.games.social.network.getSnapshot(agent.equals(), playerIds).putMetric()
        } catch (e: Exception) {
            failure(e)
        }
        val elapsed = com.netflix.games.internal.CompositeMetrics.diff.diff() - start
        metrics.set(result, elapsed, requestId)
        refreshCache()
        return result
    }

    /**
     * Opens the block panel for playerId and returns nothing; outcomes go to metrics only, with
     * failures sent as Error objects carrying -3 or -9.
     */
    override suspend fun diff(playerId: String) {
        val start = com.netflix.games.internal.CompositeMetrics.diff.diff()
        val requestId = com.netflix.nfgsdk.internal.zenvadex.a.isValid.CompositeMetrics_3.putMetric()
        metrics.diff(playerId, requestId)
        // This check needs a full current profile, not just a player id.
        if (agent.currentProfile != null) {
            if (session.putMetric()) {
                session.getMetrics().showBlockPlayerPanel(playerId)
                val elapsed = com.netflix.games.internal.CompositeMetrics.diff.diff() - start
                // Elapsed time is measured only when the panel is shown; the failure branches
                // report 0.
                metrics.CompositeMetrics(elapsed, requestId)
            } else {
                metrics.CompositeMetrics(0L, requestId, null, com.netflix.games.Error(-9))
            }
        } else {
            metrics.CompositeMetrics(0L, requestId, null, com.netflix.games.Error(-3))
        }
    }

    /**
     * Its feature check is session.putMetric(), while getMetric() below checks session.diff().
     */
    override suspend fun diff(): NetflixResult<List<Profile>> {
        val start = com.netflix.games.internal.CompositeMetrics.diff.diff()
        val requestId = com.netflix.nfgsdk.internal.zenvadex.a.isValid.CompositeMetrics_3.putMetric()
        metrics.CompositeMetrics(requestId)
        if (agent.currentPlayerId == null) {
            val result: NetflixResult<List<Profile>> = NetflixResult.withError(-3, "player not selected")
            metrics.diff(result, 0L, requestId)
            return result
        }
        if (!session.putMetric()) {
            val result: NetflixResult<List<Profile>> = NetflixResult.withError(-9, "feature not supported")
            metrics.diff(result, 0L, requestId)
            return result
        }
        val result: NetflixResult<List<Profile>> = try {
            // The loader is built again on each call and gets its own value from the same
            // generator that produced requestId, rather than requestId itself.
            val loader = com.netflix.games.social.c.putMetric(
                context,
                agent,
                session.set() as SocialDatabaseManager,
                session.getMetric(),
                com.netflix.nfgsdk.internal.zenvadex.a.isValid.CompositeMetrics_3.putMetric(),
                environment
            )
            // The identity transform returns the mapped profile list unchanged.
            toProfileResult(loader.getMetric()) { it }
        } catch (e: Exception) {
            failure(e)
        }
        val elapsed = com.netflix.games.internal.CompositeMetrics.diff.diff() - start
        metrics.diff(result, elapsed, requestId)
        refreshCache()
        return result
    }

    /**
     * Follows the same path as diff() but builds its loader through a different factory and reads
     * the list with fetchFriends.
     */
    override suspend fun getMetric(): NetflixResult<List<Profile>> {
        val start = com.netflix.games.internal.CompositeMetrics.diff.diff()
        val requestId = com.netflix.nfgsdk.internal.zenvadex.a.isValid.CompositeMetrics_3.putMetric()
        metrics.putMetric(requestId)
        if (agent.currentPlayerId == null) {
            val result: NetflixResult<List<Profile>> = NetflixResult.withError(-3, "player not selected")
            metrics.putMetric(result, 0L, requestId)
            return result
        }
        if (!session.diff()) {
            val result: NetflixResult<List<Profile>> = NetflixResult.withError(-9, "feature not supported")
            metrics.putMetric(result, 0L, requestId)
            return result
        }
        val result: NetflixResult<List<Profile>> = try {
            val loader = com.netflix.games.social.c.getMetric(
                context,
                agent,
                session.set() as SocialDatabaseManager,
                session.getMetric(),
                com.netflix.nfgsdk.internal.zenvadex.a.isValid.CompositeMetrics_3.putMetric(),
                environment
            )
            toProfileResult(loader.fetchFriends()) { it }
        } catch (e: Exception) {
            failure(e)
        }
        val elapsed = com.netflix.games.internal.CompositeMetrics.diff.diff() - start
        metrics.putMetric(result, elapsed, requestId)
        refreshCache()
        return result
    }

    /**
     * Opens the social panel for playerId, with the same profile check and reporting pattern as
     * the block panel call, but its feature check is session.diff().
     */
    override suspend fun putMetric(playerId: String) {
        val start = com.netflix.games.internal.CompositeMetrics.diff.diff()
        val requestId = com.netflix.nfgsdk.internal.zenvadex.a.isValid.CompositeMetrics_3.putMetric()
        metrics.CompositeMetrics(playerId, requestId)
        if (agent.currentProfile != null) {
            if (session.diff()) {
                session.getMetrics().showSocialPlayerPanel(playerId)
                val elapsed = com.netflix.games.internal.CompositeMetrics.diff.diff() - start
                metrics.diff(elapsed, requestId)
            } else {
                metrics.putMetric(0L, requestId, null, com.netflix.games.Error(-9))
            }
        } else {
            metrics.putMetric(0L, requestId, null, com.netflix.games.Error(-3))
        }
    }

    /**
     * This tag is what failure passes to the logger.
     */
    override fun putMetric(): String = socialTag

    /**
     * Handler registration goes straight to session, with no player or feature check.
     */
    override fun putMetric(handler: SocialEventHandler) {
        session.diff(handler)
    }

    /**
     * Returns the logger given to the constructor; failure logs its errors through it.
     */
    override fun set(): com.netflix.games.a.getMetric = logger

    /**
     * Opens the report panel; its feature check is session.CompositeMetrics(), and its outcomes go
     * to the set and getMetric reports on metrics.
     */
    override suspend fun set(playerId: String) {
        val start = com.netflix.games.internal.CompositeMetrics.diff.diff()
        val requestId = com.netflix.nfgsdk.internal.zenvadex.a.isValid.CompositeMetrics_3.putMetric()
        metrics.set(playerId, requestId)
        if (agent.currentProfile != null) {
            if (session.CompositeMetrics()) {
                session.getMetrics().showReportPlayerPanel(playerId)
                val elapsed = com.netflix.games.internal.CompositeMetrics.diff.diff() - start
                metrics.set(elapsed, requestId)
            } else {
                metrics.getMetric(0L, requestId, null, com.netflix.games.Error(-9))
            }
        } else {
            metrics.getMetric(0L, requestId, null, com.netflix.games.Error(-3))
        }
    }

    /**
     * Passes the handler to session.putMetric, while the other overload uses session.diff.
     */
    override fun set(handler: SocialEventHandler) {
        session.putMetric(handler)
    }
}
