package app.status

/** A game-limits error of the access check: the limit's reason code and its localized message. */
data class GameLimitError(val code: String?, val message: String?)

/** The name the access-check request builds it under. */
typealias AuthInfo = GameLimitError
