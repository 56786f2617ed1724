package app.auth

/** The development test run GameSessionController starts from the stored test settings. */
object SessionState {
    @JvmField
    var session: Long? = null

    @JvmField
    var ready: Boolean = false
}
