package app.status

/** An access-denied error of the access check: the action the server asks for and its localized message. */
data class ErrorDetails2(val code: String?, val message: String?)
