// Holder of hidden strings for its callers; decodes nothing.
package unnamed

object StringPool {
    @JvmStatic fun valueAt(index: Int): String = "s$index"
}
