package app.cloudsync

/** How a fetch of a suggested handle ended (HandleState.status). */
enum class FetchStatus {
    SUCCESS,
    UNAVAILABLE,
    THROTTLED,
    UNEXPECTED_RESULT,
    NETWORK_ERROR,
    ERROR,
}
