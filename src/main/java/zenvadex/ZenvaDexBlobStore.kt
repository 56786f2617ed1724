/*
 * Serves the platform blob store API by routing each slot call to the session's sync service. Each
 * method wraps the platform callback in its matching adapter, logs the request through the
 * session's events, and then reads the current profile guid. Without a profile guid it answers at
 * once with the session's missing-profile status. Otherwise it passes the profile, slot, operation
 * and handler to session.sync, which reports back through that handler.
 */
package zenvadex

import app.zenvadex.ZenvaDexLogger
import app.zenvadex.sync.SlotOperation
import alrenex.ZenvaDexCodecs
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ZenvaDexWriteRequest
import com.netflix.cl.model.game.ZenvaDexReadType
import com.netflix.cl.model.game.ZenvaDexRequestStatus
import com.netflix.cl.model.game.ZenvaDexWriteType
import com.netflix.games.Callback
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.nfgsdk.internal.cloudsave.putMetric as CacheClearable
import kotlinx.coroutines.runBlocking

/**
 * Implements platform interface for BlobStore, going to ZenvaDex implementation of that functionality.
 */
internal class ZenvaDexBlobStore(session: Session): BlobStoreApi, CacheClearable {
    /**
     * Holds the constructor's Session under the wider SessionApi type. The methods cast it back to
     * Session to reach events, userAgent, sync and dataStore.
     */
    @JvmField
    val session: SessionApi = session

    override fun deletePlayerBlob(slotId: String, callback: Callback<DeletePlayerBlobResult>) {
        val handler: DeleteBlobHandler = DeleteBlobCallbackAdapter(callback)
        val session = this.session as Session
        // The event is logged before the profile check, so a delete is recorded even when it fails
        // for lack of a profile.
        session.events.logWrite(ZenvaDexWriteType.deleteSlot, slotId, null)
        val profileGuid = session.userAgent?.currentProfileGuid
        if (profileGuid == null) {
            // No signed-in profile: report the session's status without contacting the sync service.
            handler.handleResult(ConflictResult(session.missingProfileStatus()))
        } else {
            // A fresh request id is drawn for each operation. The payload is null because a delete
            // carries no data.
            session.sync.runSlotOperation(profileGuid, slotId, SlotOperation.DELETE, null, handler, ZenvaDexCodecs.instance.newRequestId())
        }
    }

    override fun getPlayerBlobs(callback: Callback<List<String>>) {
        val handler: ListBlobIdsHandler = ListBlobIdsCallbackAdapter(callback)
        val session = this.session as Session
        session.events.logRead(ZenvaDexReadType.getIds)
        val profileGuid = session.userAgent?.currentProfileGuid
        if (profileGuid == null) {
            // An empty id list goes with the missing-profile status, and the list adapter passes
            // ids on only for SUCCESS.
            handler.handleResult(SlotIdsResult(emptyList(), session.missingProfileStatus()))
        } else {
            // Unlike the slot operations, listing takes no slot id and no request id.
            session.sync.listSlotIds(profileGuid, handler)
        }
    }

    override fun readPlayerBlob(slotId: String, callback: Callback<ReadPlayerBlobResult>) {
        val handler: ReadBlobHandler = ReadBlobCallbackAdapter(callback)
        val session = this.session as Session
        session.events.logRead(ZenvaDexReadType.readId, slotId)
        val profileGuid = session.userAgent?.currentProfileGuid
        if (profileGuid == null) {
            // BlobReadResult needs a non-null container, so an empty Base64BlobContainer is built
            // for the no-profile answer.
            handler.handleResult(BlobReadResult(Base64BlobContainer(null, null), session.missingProfileStatus()))
        } else {
            session.sync.runSlotOperation(profileGuid, slotId, SlotOperation.READ, null, handler, ZenvaDexCodecs.instance.newRequestId())
        }
    }

    override fun resolveConflict(id: String, resolution: ConflictResolution, callback: Callback<Unit>) {
        val handler: ResolveConflictCallback = ResolveConflictCallbackAdapter(callback)
        val session = this.session as Session
        session.events.logResolution(resolution, id)
        val profileGuid = session.userAgent?.currentProfileGuid
        if (profileGuid == null) {
            handler.handleResult(DeleteResult(session.missingProfileStatus()))
        } else {
            // Only KEEP_REMOTE maps to its own operation. Any other ConflictResolution value runs
            // as KEEP_LOCAL.
            val operation = if (resolution == ConflictResolution.KEEP_REMOTE) SlotOperation.KEEP_REMOTE else SlotOperation.KEEP_LOCAL
            session.sync.runSlotOperation(profileGuid, id, operation, null, handler, ZenvaDexCodecs.instance.newRequestId())
        }
    }

    override fun writePlayerBlob(slotId: String, value: BlobContainer, callback: Callback<WritePlayerBlobResult>) {
        val handler: SaveSlotCallback = WriteBlobCallbackAdapter(callback)
        val session = this.session as Session
        val logger = session.events as ZenvaDexLogger
        val saveSlot = ZenvaDexWriteType.saveSlot
        val blob = value.getBlob()
        val codec = ZenvaDexCodecs.instance
        // The write event records the encoded length and the raw byte count, each null when its
        // source is null, together with status sent and the slot id.
        val request = ZenvaDexWriteRequest(
            null,
            codec.encode(blob)?.let { it.length.toDouble() },
            BlobReadResult.xorKeystream(""),
            blob?.let { it.size.toDouble() },
            ZenvaDexRequestStatus.sent,
            saveSlot,
            slotId,
            logger.requestContext()
        )
        Logger.INSTANCE.logEvent(request)
        val profileGuid = session.userAgent?.currentProfileGuid
        // The blob is encoded again here for upload, and a null result means encoding failed.
        val encodedBlob = codec.encode(value.getBlob())
        val result: WriteResult
        if (profileGuid == null) {
            result = WriteResult(session.missingProfileStatus())
        } else {
            if (encodedBlob != null) {
                // The sync service now owns the handler, so this return skips the direct
                // handleResult call below. Both other branches report at once.
                session.sync.runSlotOperation(profileGuid, slotId, SlotOperation.WRITE, encodedBlob, handler, codec.newRequestId())
                return
            }
            // The blob could not be encoded for upload.
            result = WriteResult(SyncStatus.ENCODING_FAILED)
        }
        handler.handleResult(result)
    }

    override fun clearCache() {
        // Blocks the calling thread until the stored save data is cleared.
        runBlocking { (session as Session).dataStore.runOnIo().clearAllTables() }
    }
}
