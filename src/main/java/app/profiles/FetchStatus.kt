package app.profiles

/** Outcome of one attempt to renew the stored language: done, not signed in (stop), or try again later. */
enum class FetchStatus {
    OK,
    AUTH_FAILED,
    RETRY;

    // Holder of hidden strings for its callers; decodes nothing.
    companion object {
        @JvmStatic fun QcU(s: String): String = s
    }
}
