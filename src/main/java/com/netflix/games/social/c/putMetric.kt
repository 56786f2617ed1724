/*
 * Fetches the current player's blocked list and, when data comes back, replaces that player's
 * stored BLOCKED entries with it before handing back the result. The player id and the profile
 * guid must both be present, or no request is made.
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
import kotlinx.coroutines.withContext

/**
 * Handler for the player's blocked list: fetches it and stores it as the server's BLOCKED list.
 */
internal class putMetric(
    private val context: Context,
    private val user: UserAgent?,
    private val db: SocialDatabaseManager,
    private val collector: StatefulSystemMetricsCollector,
    private val key: String,
    private val store: com.netflix.games.e.putMetric
) {
    suspend fun getMetric(): NetflixResult<List<diff>> {
        val my_playerGuid = user?.currentPlayerId
        val my_profileGuid = user?.currentProfileGuid

        // If either id is missing, the call ends here with code -3, before any request or store
        // write.
        if (my_playerGuid == null || my_profileGuid == null) {
            Log.warn("OperationGetBlockedPlayers", "Profile ucid not found when attempting to get blocked players ($key)")
            return NetflixResult.withError(-3, "Profile ucid not found")
        }

        // The request and the store write both run on the IO dispatcher, so the stored list is
        // already replaced when the caller resumes.
        return withContext(Dispatchers.IO) {
            val blockedResult = collector.getMetric(my_playerGuid, my_profileGuid)
            blockedResult.data?.let {
                db.insertServerList(my_playerGuid, it, SocialRelationship.BLOCKED)
            }
            blockedResult.getMetric()
        }
    }
}
