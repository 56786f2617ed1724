package app.player.access

/** Outcome of a player access check; each one opens its own UI flow (see PlayerAccessManager.handleAccessStatus). */
enum class AccessState {
    SUCCESS,
    LOGIN_REQUIRED,
    PASSWORD_REQUIRED,
    PROFILE_GATE,
    HOME_MENU,
    PROFILE_GATE_MENU,
    BLOCKED,
    ERROR,
    RETRY,
    NOT_READY,
}

/** The access check's result goes by both names in this package. */
typealias AccessResult = ProfileGateResult
