// Holder of hidden strings for its callers; decodes nothing.
package alrenex

object StringDecoder3 {
    @JvmStatic fun decodeString(value: String): String = value
}
