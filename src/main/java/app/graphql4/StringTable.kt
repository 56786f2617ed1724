// Holder of hidden strings for its callers; decodes nothing.
package app.graphql4

object StringTable {
    @JvmStatic fun lookup(value: String): String = value
    @JvmStatic fun decryptString(value: String): String = value
}
