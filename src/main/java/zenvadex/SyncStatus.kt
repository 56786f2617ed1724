package zenvadex

/**
 * Outcome of a cloud save operation; [code] is the error code handed to the game (the callback adapters hand it
 * data for [SUCCESS] and [CONFLICT], an error with [code] for any other value).
 */
enum class SyncStatus(@JvmField val code: Int) {
    SUCCESS(0),
    CONFLICT(1),
    HAS_SLOTS(3),
    LOCAL_DATA(4),
    NO_DATA(5),
    PROFILE_SELECTED(6),
    UPDATED(7),
    NO_USER_AGENT(-1),
    NO_PROFILE(-2),
    PROFILE_MISMATCH(-3),
    NOT_FOUND(-4),
    SLOT_NOT_FOUND(-5),
    INVALID_DATA(-6),
    ENCODING_FAILED(-7),
    STORAGE_FULL(-8),
    ERROR(-9),
    GENERIC_ERROR(-10),
    UNKNOWN_ERROR(-11),
    UNKNOWN(-12),
    VALIDATION_FAILED(-13);

    companion object {
        /**
         * A slot deletion that is done, accepted by the server or kept to be sent later (alrenex.ZenvaDexManager2,
         * whose first form took the server's accepted delete as this enum's first value): the game receives it as
         * [SUCCESS].
         */
        @JvmField
        val DELETED: SyncStatus = SUCCESS
    }
}
