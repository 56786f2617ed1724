package games.stats

import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.SubmitStatRecordResult

/** Sends one batch of stored stats; one result per stat, in order. */
internal interface StatsSubmitter {
    fun submit(): List<NetflixResult<SubmitStatRecordResult>>
}
