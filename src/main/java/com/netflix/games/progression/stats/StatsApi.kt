package com.netflix.games.progression.stats

import com.netflix.games.Callback

/**
 * The player's stats: records submitted and aggregates read back.
 */
interface StatsApi {
    fun getAggregatedStat(statName: String, callback: Callback<AggregatedStat>)

    fun submitStatRecord(record: StatRecord)

    fun submitStatRecordNow(record: StatRecord, callback: Callback<SubmitStatRecordResult>)
}
