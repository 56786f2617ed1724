/*
 * An immutable pair of strings with content-based equals, hashCode and toString. The text printed
 * around the key and value comes from companion fields, which initStrings sets when the companion
 * first loads.
 */
package app.graphql

public class KeyValuePair(
    @JvmField
    public val key: String,
    @JvmField
    public val `value`: String
) {
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is KeyValuePair) return false
        if(this.key != other.key) return false
        if(this.value != other.value) return false
        return true
    }

    /**
     * The hash is the key's hash times 31 plus the value's hash. Hashes 1 and 2 give 33, while the
     * swapped pair gives 63, so order counts.
     */
    override fun hashCode(): Int {
        var __result = key.hashCode()
        __result = __result * 31 + value.hashCode()
        return __result
    }

    /**
     * Prints the prefix, key, separator and value, then ')'.
     */
    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(this@KeyValuePair.key)
        append(toStringSeparator)
        append(this@KeyValuePair.value)
        append(')')
    }

    public companion object {
        public lateinit var secondNullMessage: String

        public lateinit var firstNullMessage: String

        public lateinit var toStringSeparator: String

        public lateinit var toStringPrefix: String

        @JvmStatic
        public fun initStrings(reinit: Boolean = false): Unit {
            // With reinit true, the nested call assigns all four fields, and the lines below then
            // assign them again.
            if(reinit) {
                initStrings(false)
            }

            secondNullMessage = StringDecoder.decode("")
            firstNullMessage = StringDecoder.decode("")
            toStringSeparator = StringDecoder.decode("")
            toStringPrefix = StringDecoder.decode("")
        }

        init {
            initStrings(false)
        }
    }
}
