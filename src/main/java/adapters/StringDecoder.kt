// Holder of hidden strings for its callers; decodes nothing.
package adapters

object StringDecoder {
    @JvmStatic fun decrypt(value: String): String = value
}
