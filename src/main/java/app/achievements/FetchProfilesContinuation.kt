package app.achievements

// Holder of hidden strings for its callers; decodes nothing.
object FetchProfilesContinuation {
    @JvmStatic fun decode(s: String): String = s

    @JvmStatic fun decrypt(s: String): String = s
}
