/*
 * Turns the outcome of a save-slot write into a WriteResult. The raw status is first resolved
 * against the slot, the game and the current profile. The resolved status is then logged as a
 * saveSlot write event. The result carries either the slot data string alone or a conflict built
 * from the slot pair.
 */
package alrenex

import android.content.Context
import app.zenvadex.AnalyticsTracker
import app.zenvadex.ZenvaDexEvents
import app.alrenex.ZenvaDexRepository
import app.alrenex.SlotPair
import zenvadex.ZenvaDexResult
import zenvadex.SyncStatus
import zenvadex.WriteResult
import com.netflix.cl.model.game.ZenvaDexWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Save-slot write: reports the resolved status and builds the write result.
 */
class SaveSlotRequest(
    appId: String,
    sessionId: String,
    userAgent: UserAgent,
    @JvmField val context: Context,
    cloudStore: ZenvaDexRepository,
    @JvmField val logPrefix: String,
    @JvmField val eventLogger: AnalyticsTracker,
    @JvmField val deviceId: String,
    @JvmField val forceWrite: Boolean
) : ZenvaDexOperation(appId, sessionId, userAgent, cloudStore) {
    /**
     * The branch depends only on slotPair. When it is null, the result gets no conflict value.
     * Otherwise, the pair is logged and converted into one.
     */
    override fun buildResult(
        slotId: String?,
        slotKey: String?,
        slotDataStr: String?,
        isoCode: String?,
        status: SyncStatus,
        slotPair: SlotPair?
    ): ZenvaDexResult {
        // Resolving the status before anything else means the analytics event, the debug log and
        // both result branches all use the same resolved status rather than the raw one.
        val resolvedStatus = ZenvaDexCodec.utils.resolveStatus(
            status, slotId, gameId, userAgent.currentProfileGuid
        )

        // This event is emitted on every call, before and regardless of which branch follows.
        ZenvaDexEvents.logWrite(
            eventLogger, ZenvaDexWriteType.saveSlot, gameKey, slotKey, resolvedStatus.name
        )

        val result: WriteResult
        if (slotPair == null) {
            Log.debug(
                ZenvaDexContinuation.decodeString(""),
                StringBuilder(ZenvaDexContinuation.decodeString(""))
                    .append(gameId)
                    .append(ZenvaDexContinuation.decodeString(""))
                    .append(slotId)
                    .append(ZenvaDexContinuation.decodeString(""))
                    .append(isoCode)
                    .append(ZenvaDexContinuation.decodeString(""))
                    .append(resolvedStatus.name)
                    .append(ZenvaDexContinuation.decodeString(""))
                    .toString()
            )
            // On this path, slotDataStr is stored as errorDescription, so the string serves as
            // error text in the result.
            result = WriteResult(resolvedStatus, errorDescription = slotDataStr)
        } else {
            // The tuple is logged with gameKey and the resolved status ahead of building the
            // conflict, so the log shows what was converted.
            ZenvaDexCodec.utils.logSlotTuple(
                ZenvaDexContinuation.decodeString(""),
                gameId,
                gameKey,
                isoCode,
                resolvedStatus,
                slotPair
            )
            // The arguments are positional: the resolved status, then the conflict derived from
            // slotPair, then slotDataStr.
            result = WriteResult(
                resolvedStatus,
                ZenvaDexCodec.utils.toConflict(slotPair),
                slotDataStr
            )
        }

        return result
    }

    companion object
}
