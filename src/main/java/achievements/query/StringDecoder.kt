// Holder of hidden strings for its callers; decodes nothing.
package achievements.query

object StringDecoder {
    @JvmStatic fun decode(value: String): String = value
}
