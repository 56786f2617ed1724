// Holder of hidden strings for its callers; decodes nothing.
package app.graphql5

object StringDecoder {
    @JvmStatic fun decode(value: String): String = value
    @JvmStatic fun decodeString(value: String): String = value
}
