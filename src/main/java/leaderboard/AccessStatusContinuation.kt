// Holder of hidden strings for its callers; decodes nothing.
package leaderboard

object AccessStatusContinuation {
    @JvmStatic fun decodeString(value: String): String = value
}
