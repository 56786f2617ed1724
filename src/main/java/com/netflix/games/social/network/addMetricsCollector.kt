/*
 * Implements StatefulSystemMetricsCollector by handing each request to a new single-use request
 * object built around one shared GraphQL client. The client is attached through putMetric(client),
 * and until then every request returns error -2 without reaching the server. No state is kept
 * between calls apart from the client. Only one request switches to the IO dispatcher here, and
 * the rest run in the caller's coroutine context.
 */
package com.netflix.games.social.network

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.b.set as GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.DeviceBatteryMetricsCollector1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class addMetricsCollector : StatefulSystemMetricsCollector {
    // Null until putMetric(client) is called; every request returns error -2 until then
    private var client: GraphQLClient? = null

    override suspend fun set(): NetflixResult<List<DeviceBatteryMetricsCollector1.putMetric?>> {
        return client?.let { createMetrics(it).fetchMetrics() }
            ?: NetflixResult.withError(-2, null)
    }

    /**
     * These overloads share names and differ only by parameters. putMetric(String) fetches
     * relationships, putMetric(List) acknowledges entries and putMetric(client) attaches the
     * client, so a changed parameter type can silently select a different request.
     */
    override suspend fun putMetric(deviceLabel: String): NetflixResult<List<wtf>> {
        return client?.let { RelationshipsFetcher(it, deviceLabel).fetchRelationships() }
            ?: NetflixResult.withError(-2, null)
    }

    override suspend fun CompositeMetrics(
        settingId: String,
        deviceLabel: String,
    ): NetflixResult<wtf> {
        return client?.let {
            PlayerByHandleRequest(it, settingId, deviceLabel).execute()
        } ?: NetflixResult.withError(
            -2,
            null
        )
    }

    override suspend fun getMetric(
        localSettingId: String,
        observerKey: String,
    ): NetflixResult<List<wtf>> {
        return client?.let {
            CompositeMetricsCollector(it, localSettingId, observerKey).getMetric()
        }
            ?: NetflixResult.withError(-2, null)
    }

    override suspend fun putMetric(socialPlayerList: List<SocialPlayerEntry>): NetflixResult<List<SocialPlayerEntry>> {
        return client?.let { AcknowledgeInvitations(it, socialPlayerList).acknowledge() }
            ?: NetflixResult.withError(-2, null)
    }

    /**
     * Takes and returns the same types as putMetric(List), but the list is handed to diff instead
     * of AcknowledgeInvitations.
     */
    override suspend fun set(socialPlayerList: List<SocialPlayerEntry>): NetflixResult<List<SocialPlayerEntry>> {
        return client?.let { diff(it, socialPlayerList).acknowledge() }
            ?: NetflixResult.withError(-2, null)
    }

    override suspend fun diff(
        localSettingId: String,
        observerKey: String,
        uniqueId: String,
    ): NetflixResult<List<wtf>> {
        return client?.let {
            getMetrics(it, localSettingId, observerKey, uniqueId).set()
        }
            ?: NetflixResult.withError(-2, null)
    }

    /**
     * The request object is built in the caller's context, and only its fetch runs on
     * Dispatchers.IO. The call suspends until that fetch finishes and then returns its result.
     */
    override suspend fun set(settingId: String, deviceLabel: String): NetflixResult<wtf> {
        return client?.let {
            val flow = build(it, settingId, deviceLabel)
            withContext(Dispatchers.IO) { flow.fetch() }
        } ?: NetflixResult.withError(
            -2,
            null
        )
    }

    /**
     * With one argument this returns a list from SuggestionsFetcher, while the two-argument
     * CompositeMetrics returns a single result from PlayerByHandleRequest.
     */
    override suspend fun CompositeMetrics(
        settingId: String,
    ): NetflixResult<List<wtf>> {
        return client?.let { SuggestionsFetcher(it, settingId).fetchSuggestions() }
            ?: NetflixResult.withError(-2, null)
    }

    override suspend fun getMetric(deviceLabel: String): NetflixResult<List<wtf>> {
        return client?.let { SocialRelationshipsFetcher(it, deviceLabel).fetch() }
            ?: NetflixResult.withError(-2, null)
    }


    /**
     * The first call wins. Once a client is stored, later calls are ignored, so the client cannot
     * be swapped or cleared through this method.
     */
    override fun putMetric(client: GraphQLClient) {
        if (this.client == null)
            this.client = client
    }
}
