package alrenex

import app.zenvadex.ZenvaDexEvents
import app.alrenex.ZenvaDexRepository
import zenvadex.DeleteResult
import zenvadex.ResolveConflictCallback
import com.netflix.games.storage.blobs.ConflictResolution
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves a single record with the given conflict-resolution policy, then hands the result to its
 * callback through [ZenvaDexManager].
 */
internal class RecordSaveJob(
    private val owner: ZenvaDexManager,
    private val resolution: ConflictResolution,
    private val recordName: String,
    private val recordKey: String,
    private val payload: ZenvaDexRepository,
    private val callback: ResolveConflictCallback
) {
    suspend fun run() {
        ZenvaDexEvents.logSave(owner.logSink, resolution, recordName)
        var result: DeleteResult? = null
        try {
            val repository = RecordSaveOperation(
                profileId = recordKey,
                recordName = recordName,
                userAgent = owner.userAgent,
                context = owner.context,
                resolveConflict = payload,
                conflictResolution = resolution,
                logSink = owner.logSink,
                helper = ZenvaDexServicesHolder.instance.helper()
            )
            result = withContext(Dispatchers.IO) { repository() }
        } catch (e: Exception) {
            // On failure, log the error and report the profile's status as the result.
            val status = owner.statusForProfile(recordKey)
            owner.logError(LOG_SAVE_PREFIX + recordName + LOG_SAVE_SUFFIX, status, e)
            ZenvaDexEvents.logSave(owner.logSink, resolution, recordName, null, status.name)
            result = DeleteResult(status)
        }
        owner.runNonCancellable { callback.onResult(result) }
    }

    private companion object {
        // Log message parts placed around the record name.
        val LOG_SAVE_PREFIX = StringDecoder.decode("")
        val LOG_SAVE_SUFFIX = StringDecoder.decode("")
    }
}
