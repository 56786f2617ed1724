// Holder of hidden strings for its callers; decodes nothing.
package ui.sections

object SectionStringDecoder {
    @JvmStatic fun decryptString(value: String): String = value
}
