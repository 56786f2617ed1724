// Holder of hidden strings for its callers; decodes nothing.
package adapters

object StringCodec {
    @JvmStatic fun decode(value: String): String = value
}
