package app.cloudsync

/**
 * Outcome of checking or setting a handle. The identity screen reads the ordinal: 0 available (or set),
 * 1, 3 and 4 not available, 2, 6 and 7 failures that hide the error, 5 an invalid character.
 */
enum class HandleAvailabilityStatus {
    AVAILABLE,
    UNAVAILABLE,
    NETWORK_ERROR,
    HANDLE_REJECTED,
    ALERT_DATA,
    INVALID_INPUT,
    UNKNOWN_TYPE,
    UNKNOWN;

    /** Other names the set-handle and identity code use for the same outcomes. */
    companion object {
        @JvmField val SUCCESS = AVAILABLE
        @JvmField val ALERT_ITEM = UNAVAILABLE
        @JvmField val NO_NETWORK = NETWORK_ERROR
        @JvmField val ALERT_HOLDER = HANDLE_REJECTED
        @JvmField val GRAPHQL_ERROR = UNKNOWN_TYPE
        @JvmField val INITIAL = UNKNOWN
        @JvmField val ERROR = UNKNOWN
    }
}
