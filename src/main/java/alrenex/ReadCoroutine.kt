/*
 * Runs a read for the owning manager: it clears the game's stored slot, then returns the result of
 * syncing everything. On any exception it maps the error to a sync status, logs it and returns the
 * owner's finish-delete result instead.
 */
package alrenex

import app.achievements.DebugLog
import app.zenvadex.ZenvaDexLogger
import zenvadex.ConflictResult

internal class ReadCoroutine(private val owner: ZenvaDexManager2) {
    suspend fun run(): ConflictResult {
        DebugLog.log(StringBuilder().append(owner.gameId).append(SEPARATOR).append(owner.gameKey).append(SEPARATOR), owner.deviceId, READ_LOG_TAG)
        // This runs before syncAll on every call, including calls that later fail.
        ZenvaDexHelper.clearSlot(owner.gameId, owner.zenvaDexApi)
        return try {
            owner.syncAll()
        } catch (e: Exception) {
            val category = ZenvaDexHelper.toSyncStatus(e)
            ZenvaDexHelper.logError(e.message, category, (owner.eventLogger as ZenvaDexLogger).getSessionId(), e)
            // The failure category and the game key decide the returned result, and the exception
            // is not rethrown.
            owner.finishDelete(category, owner.gameKey)
        }
    }

    private companion object {
        lateinit var READ_LOG_TAG: String

        lateinit var ILLEGAL_STATE_MSG: String

        lateinit var SEPARATOR: String

        init {
            initStrings(false)
        }

        // Decodes the string constants of this class.
        fun initStrings(repeat: Boolean) {
            if (repeat) initStrings(false)
            ILLEGAL_STATE_MSG = decodeString("")
            SEPARATOR = decodeString("")
            READ_LOG_TAG = decodeString("")
        }
    }
}
