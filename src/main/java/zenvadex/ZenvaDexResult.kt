package zenvadex

/**
 * Base class of result codes from API request fulfillments.
 */
abstract class ZenvaDexResult(@JvmField val status: SyncStatus, @JvmField val errorDescription: String?)
