// Holder of hidden strings for its callers; decodes nothing.
package app.crypto2

object LanguageEntry {
    @JvmStatic fun decode(value: String): String = value
}
