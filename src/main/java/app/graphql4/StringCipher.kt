// Holder of hidden strings for its callers; decodes nothing.
package app.graphql4

object StringCipher {
    @JvmStatic fun decryptString(value: String): String = value
}
