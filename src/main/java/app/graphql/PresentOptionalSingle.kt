/*
 * Wraps a single Optional.Present holding any nullable payload and gives it content-based equals,
 * hashCode and toString, with the print prefix held in the companion.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional

public class PresentOptionalSingle(
    `value`: Optional.Present<Any?>
) {
    @JvmField
    public val `value`: Optional<Any?> = `value`

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is PresentOptionalSingle) return false
        if(this.value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is just the wrapped Optional's hash, which stays consistent with equals
        // comparing only that value.
        var __result = value.hashCode()
        return __result
    }

    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(this@PresentOptionalSingle.value)
        append(')')
    }

    public companion object {
        public lateinit var toStringPrefix: String

        public lateinit var nullCheckMessage: String

        @JvmStatic
        public fun initStrings(reinit: Boolean = false): Unit {
            if(reinit) {
                initStrings(false)
            }

            toStringPrefix = StringDecoder.decode("")
            nullCheckMessage = StringDecoder.decode("")
        }

        /**
         * Runs when the companion loads, so toStringPrefix is assigned before toString first reads
         * it.
         */
        init {
            initStrings(false)
        }
    }
}
