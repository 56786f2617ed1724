/*
 * Fetches a server entry for the current player and locale, caches it in the social database, and
 * returns the mapped result, or error -3 when no player id is known.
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

class setIsValid(
  private val context: Context,
  private val agent: UserAgent?,
  private val socialDatabaseManager: SocialDatabaseManager,
  private val metricsCollector: StatefulSystemMetricsCollector
) {


  suspend fun CompositeMetrics(locale: String): NetflixResult<diff> {
    // The agent itself may be null, so a missing agent and a missing player id both lead to the
    // error branch.
    val playerId = agent?.currentPlayerId

    return if (playerId != null) {
      // The network call and the database insert both run on the IO dispatcher, and the caller
      // resumes with the mapped result.
      withContext(Dispatchers.IO) {
        val serverResponse = metricsCollector.set(playerId, locale)
        // Cache the server entry locally before mapping the result
        serverResponse.data?.let { socialDatabaseManager.insertServerEntry(it) }
        serverResponse.putMetric()
      }
    } else {
      Log.putMetric("OperationGetIncomingInvites", "Profile ucid not found when attempting to get my friends")
      NetflixResult.withError(-3, "Profile ucid not found")
    }
  }


}
