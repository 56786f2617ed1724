/*
 * Implements StatsApi by forwarding each call unchanged to the wrapped StatsManager.
 * Aggregated-stat reads go to fetchAggregatedStat, submissions without a callback go to
 * recordStat, and submissions that need an answer go to recordStatWithCallback. The adapter keeps
 * no state besides the delegate, so every result, timeout and error comes from StatsManager.
 */
package app.session2

import com.netflix.games.Callback
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.StatsApi
import com.netflix.games.progression.stats.SubmitStatRecordResult

/**
 * Adapter that exposes StatsManager through the StatsApi interface.
 */
internal class StatsApiAdapter(@JvmField val delegate: StatsManager) : StatsApi {
    companion object {
        lateinit var nullMsgStatName: String
        lateinit var nullMsgCallback: String
        lateinit var nullMsgClient: String
        lateinit var nullMsgRecord: String

        @JvmStatic
        fun initStrings(z: Boolean) {
            if (z) {
                initStrings(false)
            }
            nullMsgStatName = SubmitStatResultLogger.decodeString("")
            nullMsgCallback = SubmitStatResultLogger.decodeString("")
            nullMsgClient = SubmitStatResultLogger.decodeString("")
            nullMsgRecord = SubmitStatResultLogger.decodeString("")
        }

        init {
            initStrings(false)
        }
    }

    override fun getAggregatedStat(statName: String, callback: Callback<AggregatedStat>) {
        delegate.fetchAggregatedStat(statName, callback)
    }

    /**
     * No callback is taken here, so on this path the caller gets neither a result nor an error for
     * the submission.
     */
    override fun submitStatRecord(record: StatRecord) {
        delegate.recordStat(record)
    }

    override fun submitStatRecordNow(record: StatRecord, callback: Callback<SubmitStatRecordResult>) {
        delegate.recordStatWithCallback(record, callback)
    }
}
