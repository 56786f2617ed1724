/*
 * Wraps one Optional of PresentSortInput? with value-based equals, hashCode and toString. The
 * constructor only accepts Optional.Present, even though the stored field is typed as the wider
 * Optional.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional

class PresentOptionalInput(
    value: Optional.Present<PresentSortInput?>
) {
    @JvmField
    val value: Optional<PresentSortInput?> = value

    /**
     * Equality is delegated to the Optional's own equals, so two wrappers around equal payloads
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is PresentOptionalInput) return false
        if(this.value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var __result = value.hashCode()
        return __result
    }

    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(this@PresentOptionalInput.value)
        append(')')
    }

    public companion object {
        public lateinit var toStringPrefix: String

        public lateinit var nullCheckMessage: String

        @JvmStatic
        public fun initStrings(reinit: Boolean = false): Unit {
            // With reinit set, the nested call assigns both fields, and the lines below assign
            // them once more.
            if(reinit) {
                initStrings(false)
            }

            nullCheckMessage = StringDecoder.decode("")
            toStringPrefix = StringDecoder.decode("")
        }

        init {
            initStrings(false)
        }
    }
}
