/*
 * Turns achievement API failures, delayed deliveries, cache summaries and list results into
 * analytics events, implementing the AchievementSink callbacks by building one event object per
 * call and handing it to Logger.logEvent. Every event is stamped with the game-play session id
 * read from NetflixPlatformProvider at the moment of the call, so events logged in different
 * sessions carry different ids. Between calls, the only state kept is the companion's decodeTable.
 * decodeString builds that table on its first call and reuses it afterwards, including when called
 * from AchievementEvents.
 */
package achievement.events

import achievements.query.AchievementStatus2 as AchievementStatus
import app.achievements.UnlockStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.AchievementDelayedDelivery
import com.netflix.cl.model.event.discrete.game.mobile.AchievementError
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventEnd
import com.netflix.cl.model.event.discrete.game.mobile.SummarizeAchievementsCache
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementDbRecord
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Logs achievement events.
 */
class AchievementEventLogger : AchievementSink {

    /**
     * Logs an error event, corresponding to a failed achievement API call.
     */
    override fun logError(
        unlockStatus: UnlockStatus,
        achievementAction: AchievementActionType,
        achievementId: String?,
        exception: Exception
    ) = Logger.logEvent(
        AchievementError(
            achievementAction, 0L, unlockStatus.name,
            arrayOf(achievementId).filterNotNull().toTypedArray(),
            0L, 0L, null,
            ErrorType.achievementsApi, ErrorDetails(
                unlockStatus.name, unlockStatus.code.toString(), null,
                Log.stackTraceOf(
                    Exception(
                        exception.message ?: unlockStatus.name,
                        exception
                    )
                ),
                null
            ),
            NetflixPlatformProvider.getGamePlaySessionId()
        )
    )

    /**
     * Reports an unlock whose delivery was held back. The index is widened to Long and the app ids
     * are copied into an array. The action type is fixed to achievementUnlock whatever the caller
     * is doing.
     */
    override fun logDelayedDelivery(
        achievementInd: Int,
        achievementId: String,
        appIds: List<String>,
        achievementMetadata: AchievementMetadata?
    ) = Logger.logEvent(
        AchievementDelayedDelivery(
            achievementInd.toLong(),
            achievementId,
            appIds.toTypedArray(),
            AchievementActionType.achievementUnlock,
            achievementMetadata,
            null,
            NetflixPlatformProvider.getGamePlaySessionId()
        )
    )

    /**
     * Logs an event corresponding to a summarize achievements event.
     */
    override fun logSummary(achievements: List<AchievementEntry>) = Logger.logEvent(
        SummarizeAchievementsCache(
            achievements.map {
                // The converter supplies statusOf, progressOf, visibilityOf and deliveryOf, which
                // derive four record fields from each entry's criteria; the with block lets them
                // be called unqualified.
                with(AchievementStatus.converter) {
                    // Arguments are positional, so their order must match the AchievementDbRecord
                    // constructor. Each nullable timestamp falls back to 0L, so an entry that was
                    // never unlocked is recorded with unlockTime 0 rather than being dropped.
                    AchievementDbRecord(
                        statusOf(it.criteria), it.unlockTime ?: 0L, it.achievementId, it.endTime ?: 0L,
                        progressOf(it.criteria), it.startTime ?: 0L, visibilityOf(it.criteria), it.title,
                        deliveryOf(it.criteria)
                    )
                }
            }.toTypedArray(), NetflixPlatformProvider.getGamePlaySessionId()
        )
    )

    /**
     * If achievements is null, the safe calls short-circuit, so the event carries null rather than
     * an empty array. Otherwise only each achievement's name is sent. The index slot is always 0L.
     */
    override fun logListAchievements(
        unlockStatus: UnlockStatus,
        achievements: List<Achievement>?,
        success: Boolean,
        achievementMetadata: AchievementMetadata?
    ) = Logger.logEvent(
        AchievementEventEnd(
            success, 0L, unlockStatus.name, achievements?.map {it.name}?.toTypedArray(),
            AchievementActionType.listAchievements, achievementMetadata, null,
            NetflixPlatformProvider.getGamePlaySessionId()
        )
    )

    /**
     * Holds the decoding helper that AchievementEvents also calls for its own fields.
     */
    companion object {
        private lateinit var unlockStatusName: String
        private lateinit var achievementIdName: String
        private lateinit var appIdsName: String
        private lateinit var achievementsName: String
        private lateinit var actionTypeName: String

        // Runs when the companion is first initialized, so the lateinit fields are assigned before
        // any companion code can read them.
        init {
            initStrings(false)
        }

        // Assigns all five lateinit fields through decodeString and may be called again later.
        // With z true, the nested call runs the same assignments once before the outer ones.
        fun initStrings(z: Boolean) {
            if (z) {
                initStrings(false)
            }
            unlockStatusName = decodeString("")
            achievementIdName = decodeString("")
            appIdsName = decodeString("")
            achievementsName = decodeString("")
            actionTypeName = decodeString("")
        }

        // Null until the first decodeString call fills it; after that, the one table is shared by
        // every caller.
        var decodeTable: CharArray? = null

        // Each output character is the input character XORed with the table entry at the same
        // index, so the output has the same length as the input. The input must not be longer than
        // the table's 0x7fff entries, or the table lookup throws ArrayIndexOutOfBoundsException.
        fun decodeString(encodedString: String): String {
            // The table is built only once; every later call skips this block.
            if (decodeTable == null) {
                val table = CharArray(0x7fff)
                var nextChar = 0x03
                for (index in table.indices) {
                    // Each entry depends on the previous entry and on the index, so entries must
                    // be computed in index order; the modulo keeps every value below 0x3F.
                    nextChar = (nextChar + (index xor nextChar) + 0x1C) % 0x3F
                    table[index] = nextChar.toChar()
                }
                decodeTable = table
            }
            // Because XOR is applied position by position, passing the output back through
            // decodeString with the same table restores the original input.
            return String(CharArray(encodedString.length).also { c ->
                encodedString.toCharArray().forEachIndexed { index, char ->
                    c[index] = (char.code.xor(decodeTable!![index].code)).toChar()
                }
            })
        }
    }
}
