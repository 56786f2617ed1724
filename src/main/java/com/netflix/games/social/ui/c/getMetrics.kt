/*
 * Answers the social lists' calls by building one request object per call from the user agent's
 * equals() value and the player id, then awaiting it. Most results pass straight through. The
 * player lookup converts its data into a SocialPlayer, and friend removal rewraps its result.
 */
package com.netflix.games.social.ui.c

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.AddFriendRequest
import com.netflix.games.social.network.CompositeMetrics
import com.netflix.games.social.network.CompositeMetricsCollectorBuilder
import com.netflix.games.social.network.FriendUpdateRequest
import com.netflix.games.social.network.FriendsIdFetcher
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.SocialOperationSender
import com.netflix.games.social.network.build
import com.netflix.games.social.network.getMetric
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.models.diff
import com.netflix.games.social.ui.models.toPlayerStatus
import com.netflix.mediaclient.service.user.UserAgent

/**
 * The social lists' repository (SocialRepoFactory builds it): each call sends its social request on the
 * user agent's GraphQL client, as the current player.
 */
class getMetrics(private val userAgent: UserAgent) : SocialRepo {
    /**
     * Gives an empty id instead of null when the user agent has no current player, so callers
     * always get a String.
     */
    override fun diff(): String = userAgent.currentPlayerId.orEmpty()

    /**
     * The lookup is made as the current player. The returned player is copied field by field into
     * a SocialPlayer, with blockedAt as its last value, and the error passes through unchanged, so
     * a failed fetch gives null data.
     */
    override suspend fun getMetrics(playerId: String): NetflixResult<diff> {
        val result = build(userAgent.equals(), diff(), playerId).fetch()
        return NetflixResult(result.data?.let {
            SocialPlayer(
                it.putMetric, it.handle, it.avatarUrl, it.presence.toPlayerStatus(), it.evidence, it.type,
                it.presenceAppTitle, it.presenceAppId, it.blockedAt
            )
        }, result.error)
    }

    override suspend fun getMetric(playerId: String): NetflixResult<SocialOperationResult> =
        CompositeMetrics(userAgent.equals(), playerId).putMetric()

    override suspend fun CompositeMetrics(playerId: String): NetflixResult<SocialOperationResult> =
        CompositeMetricsCollectorBuilder(userAgent.equals(), playerId).diff()

    override suspend fun diff(playerId: String): NetflixResult<SocialOperationResult> =
        AddFriendRequest(userAgent.equals(), playerId).send()

    override suspend fun set(playerId: String): NetflixResult<SocialOperationResult> =
        getMetric(userAgent.equals(), playerId).CompositeMetrics()

    override suspend fun equals(playerId: String): NetflixResult<SocialOperationResult> =
        FriendsIdFetcher(userAgent.equals(), playerId).fetch()

    /**
     * Unlike the other actions, removal copies the sender's data and error into a new result.
     */
    override suspend fun putMetric(playerId: String): NetflixResult<SocialOperationResult> {
        val result = SocialOperationSender(userAgent.equals(), playerId).sendOperation()
        return NetflixResult(result.data, result.error)
    }

    /**
     * The report request gets null as its third argument.
     */
    override suspend fun getMetric(report: ReportPlayerData): NetflixResult<SocialOperationResult> =
        FriendUpdateRequest(userAgent.equals(), report, null).execute()
}
