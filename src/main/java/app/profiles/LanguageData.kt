// Holder of hidden strings for its callers; decodes nothing.
package app.profiles

object LanguageData {
    @JvmStatic fun decode(s: String): String = s
}
