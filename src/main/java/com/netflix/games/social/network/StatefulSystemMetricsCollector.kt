package com.netflix.games.social.network

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.b.set as GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.DeviceBatteryMetricsCollector1

/** The social requests, sent on the GraphQL client given through [putMetric]. */
interface StatefulSystemMetricsCollector {
    /** The player profiles of the current account. */
    suspend fun set(): NetflixResult<List<DeviceBatteryMetricsCollector1.putMetric?>>

    /** The player's friends. */
    suspend fun diff(localSettingId: String, observerKey: String, uniqueId: String): NetflixResult<List<wtf>>

    /** The players [localSettingId] blocked. */
    suspend fun getMetric(localSettingId: String, observerKey: String): NetflixResult<List<wtf>>

    /** The player's outgoing invites. */
    suspend fun getMetric(deviceLabel: String): NetflixResult<List<wtf>>

    /** The players suggested to [settingId] as friends. */
    suspend fun CompositeMetrics(settingId: String): NetflixResult<List<wtf>>

    /** The player with the handle [deviceLabel], as seen by [settingId]. */
    suspend fun CompositeMetrics(settingId: String, deviceLabel: String): NetflixResult<wtf>

    /** One player, as seen by [settingId]. */
    suspend fun set(settingId: String, deviceLabel: String): NetflixResult<wtf>

    /** The player's incoming invites. */
    suspend fun putMetric(deviceLabel: String): NetflixResult<List<wtf>>

    /** Acknowledges the incoming invites of the list; gives back the acknowledged ones. */
    suspend fun putMetric(socialPlayerList: List<SocialPlayerEntry>): NetflixResult<List<SocialPlayerEntry>>

    /** Acknowledges the accepted outgoing invites of the list; gives back the acknowledged ones. */
    suspend fun set(socialPlayerList: List<SocialPlayerEntry>): NetflixResult<List<SocialPlayerEntry>>

    /** Sets the client the requests go on. */
    fun putMetric(client: GraphQLClient)
}
