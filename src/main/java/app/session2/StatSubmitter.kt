/*
 * Converts stored Stat rows to and from the StatRecord, StatItem and result types used for stat
 * submission, and checks whether a row is still inside a time window. The companion forwards to
 * the instance held in ObserverRegistration.submitter. submitAll also goes through that instance
 * rather than this one. Times come from SystemClock.elapsedRealtime, so they count from boot.
 */
package app.session2

import android.os.SystemClock
import com.netflix.cl.model.game.StatItem
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.db.Stat
import java.util.UUID

class StatConverters {

    companion object {
        fun getInstance(): StatConverters = ObserverRegistration.submitter

        fun toStatRecord(stat: Stat): StatRecord = getInstance().toStatRecord(stat)

        fun errorResults(code: Int?, stats: List<Stat>) = getInstance().submitAll(code, stats)

        lateinit var profileGuidParamMessage: String
        lateinit var statsParamMessage: String
        lateinit var statIdMessage: String
        lateinit var statParamMessage: String
        lateinit var statRecordParamMessage: String

        init {
            initStrings(initializing = false)
        }

        fun initStrings(initializing: Boolean) {
            if (initializing) {
                initStrings(false)
            }
            profileGuidParamMessage = SubmitStatResultLogger.decodeString("")
            statsParamMessage = SubmitStatResultLogger.decodeString("")
            statIdMessage = SubmitStatResultLogger.decodeString("")
            statParamMessage = SubmitStatResultLogger.decodeString("")
            statRecordParamMessage = SubmitStatResultLogger.decodeString("")
        }
    }

    /**
     * An error code takes priority; when one is present, the record and aggregated stat are
     * ignored.
     */
    private fun toResult(errorCode: Int?, statRecord: StatRecord, aggregatedStat: AggregatedStat?): NetflixResult<SubmitStatRecordResult> {
        return if (errorCode != null) {
            NetflixResult.withError(errorCode)
        } else {
            NetflixResult.withData(SubmitStatRecordResult(statRecord, aggregatedStat))
        }
    }

    fun toStatItem(stat: Stat): StatItem {
        return StatItem(stat.statName, stat.userId, stat.createdAt.toInt().toString())
    }

    /**
     * The record's value is taken from createdAt, narrowed to Int.
     */
    fun toStatRecord(stat: Stat): StatRecord {
        return StatRecord(stat.statName, stat.createdAt.toInt())
    }

    fun newStatId(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Each call makes a fresh random id, so creating twice from one record gives two distinct
     * stats. The current elapsed time is passed along with the value, and the last two fields
     * start at zero.
     */
    fun createStat(statRecord: StatRecord, profileGuid: String): Stat {
        return Stat(newStatId(), profileGuid, statRecord.name, statRecord.value.toLong(), elapsedRealtime(), 0, 0L)
    }

    /**
     * Every stat gets the same outcome: all errors when errorCode is set, otherwise all successes
     * with no aggregated stat. An empty list gives an empty result list, and the output order
     * matches the input order.
     */
    fun submitAll(errorCode: Int?, statsList: List<Stat>): List<NetflixResult<SubmitStatRecordResult>> {
        val results = ArrayList<NetflixResult<SubmitStatRecordResult>>()
        for (stat in statsList) {
            val record = ObserverRegistration.submitter.toStatRecord(stat)
            val result = ObserverRegistration.submitter.toResult(errorCode, record, null)
            results.add(result)
        }
        return results
    }

    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    fun getWindow(): Long = ObserverRegistration.windowMillis

    /**
     * rowId is used here as a start time. Zero always counts as fresh; otherwise the stat stays
     * fresh until rowId plus the window. Example: rowId 10,000 with a 60,000 ms window stays fresh
     * while now is below 70,000.
     */
    fun isFresh(stat: Stat): Boolean {
        if (stat.rowId == 0L) return true
        val now = elapsedRealtime()
        val expiry = stat.rowId + getWindow()
        return now < expiry
    }
}
