package app.achievements.state

/** Whether the achievements could last reach the server. */
enum class SyncState {
    CONNECTED,
    DISCONNECTED,
}

/** The achievements' current [SyncState]. */
class StateHolder {
    @Volatile
    var state: SyncState = SyncState.DISCONNECTED
}
