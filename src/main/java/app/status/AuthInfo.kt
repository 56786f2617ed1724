package app.status

/** A game-limits error of the access check: the limit's reason code and its localized message. */
data class AuthInfo(val code: String?, val message: String?)
