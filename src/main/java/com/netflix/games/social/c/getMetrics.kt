/*
 * Fetches one player's entry from the server by pid for the current player and caches it in the
 * local database. Unlike the connections handler, fetchPlayer needs only the current player id,
 * not a profile id. It calls collector.CompositeMetrics on Dispatchers.IO, stores any returned
 * data through insertServerEntry, and returns the result after putMetric() is applied to it.
 */
package com.netflix.games.social.c

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.StatefulSystemMetricsCollector
import com.netflix.games.social.ui.models.diff
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up a single player by handle and caches the returned entry.
 */
internal class getMetrics(
    private val context: Context,
    private val user: UserAgent?,
    private val db: SocialDatabaseManager,
    private val collector: StatefulSystemMetricsCollector,
    private val store: com.netflix.games.e.putMetric
){
    /**
     * Returns error -3 without a network request when the current player id is missing; pid itself
     * is not checked.
     */
    suspend fun fetchPlayer(pid: String): NetflixResult<diff> {
        val my_playerGuid = user?.currentPlayerId

        // Bail out without making the network request if the player id is missing
        if (my_playerGuid == null) {
            Log.putMetric("OperationGetIncomingInvites", "Profile ucid not found when " +
                "attempting to get the player by handle")
            return NetflixResult.withError(-3, "Profile ucid not found")
        }

        return withContext(Dispatchers.IO) {

            val itemResult     = collector.CompositeMetrics(my_playerGuid,pid)
            // Only a result carrying data is cached; the result is returned either way.
            itemResult.data?.let { item ->
                db.insertServerEntry(item)
            }

            itemResult.putMetric()
        }
    }
}
