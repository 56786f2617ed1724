// Holder of hidden strings for its callers; decodes nothing.
package alrenex

object StringDecoder {
    @JvmStatic fun decode(value: String): String = value
}
