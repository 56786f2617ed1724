// Holder of hidden strings for its callers; decodes nothing.
package zenvadex

object StringDecoder {
    @JvmStatic fun decode(value: String): String = value
}
