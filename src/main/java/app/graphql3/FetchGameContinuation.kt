// Holder of hidden strings for its callers; decodes nothing.
package app.graphql3

object FetchGameContinuation {
    @JvmStatic fun decodeString(value: String): String = value
}
