package app.status

/** An access-denied error of the access check: the action the server asks for and its localized message. */
data class AccessError(val code: String?, val message: String?)

/** The name the access-check request builds it under. */
typealias ErrorDetails2 = AccessError
