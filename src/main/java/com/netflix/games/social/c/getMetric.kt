/*
 * Keeps the current player's connected-players list in step between the server and the local
 * database. refresh and fetchFriends both read the player and profile ids from the user agent,
 * call collector.diff with them and the key, and write any returned data into the database as
 * SocialRelationship.CONNECTED rows. refresh also stops early when store.putMetric() returns
 * false, and it returns nothing. fetchFriends runs on Dispatchers.IO and hands back a result.
 * friendsFlow asks the database for the CONNECTED players of the current player.
 */
package com.netflix.games.social.c

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.StatefulSystemMetricsCollector
import com.netflix.games.social.ui.models.diff
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

/**
 * Handler for the social "Connections" (Friends) list.
 */
internal class getMetric(
    private val context: Context,
    private val user: UserAgent?,
    private val db: SocialDatabaseManager,
    private val collector: StatefulSystemMetricsCollector,
    private val key: String,
    private val store: com.netflix.games.e.putMetric
) {

    /**
     * Silently does nothing when either id is missing, with no log and no error, unlike
     * fetchFriends.
     */
    suspend fun refresh() {
        val my_playerGuid = user?.currentPlayerId
        val my_profileGuid = user?.currentProfileGuid
        if (my_playerGuid != null && my_profileGuid != null) {
            fetchAndStore(my_profileGuid, my_playerGuid, context, db, collector, key)
        }
    }

    suspend fun fetchFriends(): NetflixResult<List<diff>> {
        val my_playerGuid = user?.currentPlayerId
        val my_profileGuid = user?.currentProfileGuid

        // Bail out without making the network request if the player or profile id is missing
        if (my_playerGuid == null || my_profileGuid == null) {
            Log.putMetric("OperationGetIncomingInvites", "Profile ucid not found when " +
                "attempting to get my friends")
            // Both fetch classes return the same -3 code for a missing id.
            return NetflixResult.withError(-3, "Profile ucid not found")
        }

        // The network call and the database write both run on the IO dispatcher.
        return withContext(Dispatchers.IO) {

            val friendsResult     = collector.diff(my_profileGuid, my_playerGuid, key)
            // Only non-null data is written, so an error result leaves the stored list unchanged
            // but is still passed back below.
            friendsResult.data?.let {
                db.insertServerList(my_playerGuid, it, SocialRelationship.CONNECTED)
            }

            // The caller receives friendsResult.getMetric(), not friendsResult itself.
            friendsResult.getMetric()
        }
    }

    private suspend fun fetchAndStore(
        profileGuid: String, playerId: String, context: Context, db: SocialDatabaseManager,
        collector: StatefulSystemMetricsCollector, key: String
    ) {
        // When this returns false, both the network call and the write are skipped.
        if (!store.putMetric()) {
            return
        }

        val result = collector.diff(profileGuid, playerId, key)
        result.data?.let {
            db.insertServerList(playerId, it, SocialRelationship.CONNECTED)
        }
    }

    /**
     * With no player id, or a null flow from the database, a flow that emits one empty list is
     * returned instead.
     */
    fun friendsFlow(): Flow<List<diff>> {
        val playerId = user?.currentPlayerId
        return if (playerId != null) {
            db.getSocialPlayersFlow(playerId, SocialRelationship.CONNECTED) ?: flowOf(emptyList())
        } else {
            flowOf(emptyList())
        }
    }
}
