// Holder of hidden strings for its callers; decodes nothing.
package unnamed

object EncodedStrings {
    @JvmStatic fun lookup(index: Int): String = "s$index"
}
