package stats

import com.netflix.games.progression.stats.db.Stat

/** Receives the stored stats as they stand before a write, to summarize them. */
interface AnalyticsSink {
    fun sendStats(stats: List<Stat>)
}
