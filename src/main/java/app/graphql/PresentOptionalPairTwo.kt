/*
 * Pairs an Optional input object with an Optional Int and gives them content-based equals,
 * hashCode and toString. Unlike the present-only wrappers, its constructor takes any Optional, so
 * absent values can be stored too.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional

public class PresentOptionalPairTwo(
    first: Optional<OptionalInput?>,
    second: Optional<Int?>
) {
    @JvmField
    public val first: Optional<OptionalInput?> = first

    @JvmField
    public val second: Optional<Int?> = second

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is PresentOptionalPairTwo) return false
        // Compares first before second and stops at the first mismatch; both comparisons rely on
        // Optional's own equals.
        if(this.first != other.first) return false
        if(this.second != other.second) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same scheme as the other pairs: hash(first) * 31 + hash(second).
        var __result = first.hashCode()
        __result = __result * 31 + second.hashCode()
        return __result
    }

    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(this@PresentOptionalPairTwo.first)
        append(toStringSeparator)
        append(this@PresentOptionalPairTwo.second)
        append(')')
    }

    public companion object {
        public lateinit var secondNullMessage: String

        public lateinit var firstNullMessage: String

        public lateinit var toStringSeparator: String

        public lateinit var toStringPrefix: String

        @JvmStatic
        public fun initStrings(reinit: Boolean = false): Unit {
            // initStrings(true) runs the plain initialisation first, then assigns all four fields
            // again below.
            if(reinit) {
                initStrings(false)
            }

            firstNullMessage = StringDecoder.decode("")
            toStringSeparator = StringDecoder.decode("")
            secondNullMessage = StringDecoder.decode("")
            toStringPrefix = StringDecoder.decode("")
        }

        init {
            initStrings(false)
        }
    }
}
