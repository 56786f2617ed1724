package zenvadex

/**
 * The result of a cloud save operation without payload.
 */
class DeleteResult(
    status: SyncStatus,
    errorDescription: String? = null
): ZenvaDexResult(status, errorDescription)
