// Holder of hidden strings for its callers; decodes nothing.
package unnamed

object _u6e8u6e6u6e4 {
    @JvmStatic fun `_۟ۦۥ`(index: Int): String = "s$index"
}
