/*
 * Supplies the StatsSubmitter for a batch of stats, preferring an existing submitter and otherwise
 * creating a new StatsSubmitterImpl.
 */
package games.stats

import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.service.user.UserAgent

internal object StatsSubmitterFactory {

    fun createSubmitter(userAgent: UserAgent, stats: List<Stat>, profileGuid: String?): StatsSubmitter =
        currentSubmitter()?.let {
            return currentSubmitter() as StatsSubmitter
        } ?: StatsSubmitterImpl(
            userAgent = userAgent,
            stats = stats,
            profileGuid = profileGuid,
        )

    /**
     * As written this returns null, so createSubmitter always builds a new StatsSubmitterImpl.
     */
    fun currentSubmitter() : StatsSubmitter? {
        StatRequests.Companion.run {
            return null
        }
    }
}
