package app.session2

import android.content.Context
import com.netflix.games.Callback
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.SubmitStatRecordResult

/** The stats service StatsApiAdapter hands its calls to. */
interface StatsApi2 {
    fun recordStat(record: StatRecord)

    fun recordStatWithCallback(record: StatRecord, callback: Callback<SubmitStatRecordResult>)

    fun fetchAggregatedStat(statName: String, callback: Callback<AggregatedStat>)
}

/** What the stats service's handler, network and user listeners report to. */
interface StatsObserver {
    fun cancelAllPending(errorCode: Int)

    fun reportError(code: Int, exception: Exception)

    fun registerNetworkCallback(context: Context)
}
