package zenvadex

import com.netflix.games.storage.blobs.Conflict

/**
 * The result of writing a slot.
 */
class WriteResult(
    status: SyncStatus,
    @JvmField val conflict: Conflict? = null,
    errorDescription: String? = null
): ZenvaDexResult(status, errorDescription)
