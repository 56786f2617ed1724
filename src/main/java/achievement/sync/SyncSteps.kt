/*
 * Refreshes one profile's stored achievements from the server and reports the fetch's events to
 * the given sink. It returns nothing, so its caller learns of no failure.
 */
package achievement.sync

import android.content.Context
import achievement.events.AchievementSink
import app.achievements.UnlockStatus
import app.achievements2.AchievementDataSource
import app.achievements2.AchievementListFetcher
import com.netflix.games.progression.achievements.db.AchievementDbManager as AchievementRepository
import com.netflix.mediaclient.util.ActivityUtils

/** The achievements' sync: the profile's stored list is brought up to the server's. */
object SyncSteps {
    suspend fun sync(
        profileGuid: String?,
        context: Context,
        repository: AchievementRepository,
        source: AchievementDataSource,
        sink: AchievementSink,
    ) {
        // Without a profile or a network it returns at once and the store is left unchanged.
        if (profileGuid == null || !ActivityUtils.isNetworkAvailable(context)) return
        val result = AchievementListFetcher(profileGuid, source.repository, sink).fetch()
        val entries = result.achievements
        // Only a successful fetch that has a list rewrites the store.
        if (result.status == UnlockStatus.SUCCESS && entries != null) {
            repository.syncEntries(entries)
        }
    }
}
