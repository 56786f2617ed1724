// Holder of hidden strings for its callers; decodes nothing.
package app.errors

object AchievementStatus4 {
    @JvmStatic fun decode(value: String): String = value
}
