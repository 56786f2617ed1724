/*
 * Pulls suggested friends for the current player from the server into the social database under
 * the SUGGESTED relationship, and exposes a flow that reads the same relationship back, so
 * collectors see refreshed data through the database.
 */
package com.netflix.games.social.c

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

class toString(
    private val agent: UserAgent?,
    private val databaseManager: SocialDatabaseManager,
    private val metricsCollector: StatefulSystemMetricsCollector,
    private val tracker: com.netflix.games.e.putMetric
) {






  suspend fun set(): NetflixResult<List<diff>> {
    val playerId = agent?.currentPlayerId
    // A null agent or player id returns error -3 without any network call or database write.
    return if (playerId != null) {
      withContext(Dispatchers.IO) {
        val result = metricsCollector.CompositeMetrics(playerId)
        // Store the fetched suggestions so the flow below picks them up
        result.data?.let { list ->
          databaseManager.insertServerList(playerId, list, SocialRelationship.SUGGESTED)
        }
        result.getMetric()
      }
    } else {
      Log.putMetric("OperationGetSuggestedFriends", "Profile ucid not found when attempting to get suggested friends")
      NetflixResult.withError(-3, "Profile ucid not found")
    }
  }

  /**
   * Java callers see this method as set, and it does not clash with the suspend set because their
   * JVM signatures differ.
   */
  @JvmName("set")
  fun getSuggestedFriendsFlow(): Flow<List<diff>> {
    val playerId = agent?.currentPlayerId
    return if (playerId != null) {
      // A null flow from the database falls back to a single empty list, the same as when there is
      // no player id.
      databaseManager.getSocialPlayersFlow(playerId, SocialRelationship.SUGGESTED) ?: flowOf(emptyList())
    } else {
      flowOf(emptyList())
    }
  }

  companion object putMetric {

  }
}
