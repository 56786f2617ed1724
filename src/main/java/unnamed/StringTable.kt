// Holder of hidden strings for its callers; decodes nothing.
package unnamed

/**
 * All eleven methods return the same text: "s" followed by the decimal index. For example, get(7)
 * and decode(7) both give "s7", and a negative index keeps its minus sign.
 */
object StringTable {
    @JvmStatic fun get(index: Int): String = "s$index"
    @JvmStatic fun lookup(index: Int): String = "s$index"
    @JvmStatic fun getString(index: Int): String = "s$index"
    @JvmStatic fun string(index: Int): String = "s$index"
    @JvmStatic fun entry(index: Int): String = "s$index"
    @JvmStatic fun stringAt(index: Int): String = "s$index"
    @JvmStatic fun decodeString(index: Int): String = "s$index"
    @JvmStatic fun encodedString(index: Int): String = "s$index"
    @JvmStatic fun `_۟ۦۥ`(index: Int): String = "s$index"
    @JvmStatic fun decode(index: Int): String = "s$index"
    @JvmStatic fun index(index: Int): String = "s$index"
}
