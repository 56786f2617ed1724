package zenvadex

/**
 * The result of listing the stored slot ids.
 */
class SlotIdsResult(
    @JvmField val slotIds: List<String>,
    status: SyncStatus,
    errorDescription: String? = null
): ZenvaDexResult(status, errorDescription)
