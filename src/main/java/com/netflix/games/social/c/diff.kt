/*
 * Refreshes the current player's outgoing invites from the collector into the local database, and
 * only does so when a sync policy allows it.
 */
package com.netflix.games.social.c

import android.content.Context
import com.netflix.games.e.putMetric
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.StatefulSystemMetricsCollector
import com.netflix.mediaclient.service.user.UserAgent

class diff(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val database: SocialDatabaseManager,
    private val metricsCollector: StatefulSystemMetricsCollector,
    private val syncPolicy: putMetric
) {
    suspend fun putMetric() {
        // Does nothing when there is no user agent or it has no current player id.
        userAgent?.currentPlayerId?.let { syncOutgoingInvites(it, context, database, metricsCollector) }
    }

    // Fetches the player's outgoing invites and stores them as the server list.
    private suspend fun syncOutgoingInvites(
        playerId: String,
        context: Context,
        manager: SocialDatabaseManager,
        collector: StatefulSystemMetricsCollector
    ) {
        // The policy is checked before fetching, so no collector call is made when it declines.
        if (!syncPolicy.putMetric()) return
        // A null result returns before any insert, so this code leaves the stored outgoing list
        // untouched.
        val outgoing = collector.getMetric(playerId).data ?: return
        manager.insertServerList(playerId, outgoing, SocialRelationship.OUTGOING_INVITE)
    }

    companion object
}
