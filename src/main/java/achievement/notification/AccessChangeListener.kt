// Holder of hidden strings for its callers; decodes nothing.
package achievement.notification

object AccessChangeListener {
    @JvmStatic fun decodeString(value: String): String = value
}
