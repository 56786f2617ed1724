// Holder of hidden strings for its callers; decodes nothing.
package app.graphql4

object StringDecoder2 {
    @JvmStatic fun decryptString(value: String): String = value
    @JvmStatic fun decode(value: String): String = value
}
