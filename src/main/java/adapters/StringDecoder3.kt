// Holder of hidden strings for its callers; decodes nothing.
package adapters

object StringDecoder3 {
    @JvmStatic fun decrypt(value: String): String = value
}
