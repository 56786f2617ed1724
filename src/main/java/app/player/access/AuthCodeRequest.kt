package app.player.access

/** What the authorization code query reports its failures to. */
interface AuthCodeRequest {
    fun logRequestError(errorCode: Int, errorKey: String?, errorMessage: String?)
}
