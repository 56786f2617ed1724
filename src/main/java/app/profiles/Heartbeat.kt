// Holder of hidden strings for its callers; decodes nothing.
package app.profiles

object Heartbeat {
    @JvmStatic fun decodeString(value: String): String = value
}
