// Holder of hidden strings for its callers; decodes nothing.
package app.notifications

object RegisterTokenImplContinuation {
    @JvmStatic fun decode(value: String): String = value
}
