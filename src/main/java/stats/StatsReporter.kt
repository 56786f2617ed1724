/*
 * Converts progression stats into one analytics event tagged with the current session id. It also
 * carries a decoder that works like GameLogger's but with a different key table.
 */
package stats

import app.auth.GameSessionController
import app.auth.ProfileSource
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SummarizeStatDB
import com.netflix.cl.model.game.StatDbRecord
import com.netflix.cl.model.game.StatItem
import com.netflix.games.progression.stats.db.Stat

class StatsReporter(source: GameSessionController?) : AnalyticsSink {
    @JvmField
    val source: ProfileSource?
    fun getSessionId(): String? = (source as GameSessionController?)?.getSessionId()

    override fun sendStats(stats: List<Stat>) {
        // At most 50 stats are sent, taken from the front of the list. For example, 70 stats give
        // the first 50 records, 12 stats give all 12, and an empty list sends an event with an
        // empty array.
        val statItems = minOf(stats.size, 50)
        val statRecord = stats.take(statItems)
        val dbRecords = ArrayList<StatDbRecord>()
        var i = 0
        while (i < statRecord.size) {
            // Each record holds the timestamp and startTime as strings, and the nested StatItem
            // holds name, id and startTime. The count is widened to Long.
            dbRecords.add(
                StatDbRecord(
                    statRecord.get(i).timestamp.toString(), StatItem(
                        statRecord.get(i).name, statRecord.get(i).id,
                        statRecord.get(i).startTime.toString()
                    ), statRecord.get(i).key, statRecord.get(i).count.toLong()
                )
            )
            i++
        }

        // Exactly one SummarizeStatDB event is logged per call, whatever the number of stats.
        Logger.INSTANCE.logEvent(SummarizeStatDB(dbRecords.toTypedArray(), getSessionId()))
    }


    init {
        // The constructor argument is a GameSessionController but is stored in a
        // ProfileSource-typed field, which getSessionId relies on when it casts back.
        this.source = source
    }

    companion object {
        @JvmField
        var decodeKeys: CharArray? = null

        @JvmStatic
        fun decode(input: String): String {
            var tmp_keys = decodeKeys
            // Built lazily on the first decode call and shared by later calls through decodeKeys.
            if (tmp_keys == null) {
                tmp_keys = CharArray(32767)
                decodeKeys = tmp_keys
                var lcg_seed = 3
                for (i in 0..<32767) {
                    // The recurrence matches GameLogger's except for the added constant, so the
                    // two tables differ and strings meant for one decoder do not decode with the
                    // other.
                    lcg_seed = (lcg_seed + (lcg_seed xor i) + 66) % 63
                    tmp_keys[i] = lcg_seed.toChar()
                }
            }
            val newPwChar = CharArray(input.length)
            val pwChar = input.toCharArray()
            for (i in input.indices) {
                // Since newPwChar begins zeroed, each output char is the input char XORed with the
                // key at its index.
                newPwChar[i] = (newPwChar[i].code + (pwChar[i].code xor tmp_keys[i].code)).toChar()
            }
            return String(newPwChar)
        }
    }
}
