package zenvadex

import com.netflix.games.storage.blobs.Conflict

/**
 * The result of a cloud save operation that may report a conflict.
 */
class ConflictResult(
    status: SyncStatus,
    @JvmField val conflict: Conflict? = null,
    errorDescription: String? = null
): ZenvaDexResult(status, errorDescription)
