/*
 * Wraps a single Optional that the constructor only accepts as Present. Equality, hashing and the
 * text form all go through that one value. The text form's prefix comes from the companion.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional

/**
 * Accepting only Optional.Present means no instance can hold Absent, though it may hold Present
 * with a null inside.
 */
class OptionalWrapperA(
    value: Optional.Present<PresentOptionalSingle?>,
) {
    /**
     * Widened to the general Optional type, so readers cannot tell from the type that it is always
     * Present.
     */
    val value: Optional<PresentOptionalSingle?> = value

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OptionalWrapperA) {
            return false
        }
        if (this.value != other.value) {
            return false
        }
        return true
    }

    /**
     * Uses the wrapped value's hash directly, which agrees with equals comparing only that value.
     */
    override fun hashCode(): Int {
        return this.value.hashCode()
    }

    override fun toString(): String {
        return StringBuilder(toStringPrefix).apply {
            append(this@OptionalWrapperA.value)
            append(')')
        }.toString()
    }

    companion object {
        private var toStringPrefix: String = ""
        private var valueParamName: String = ""

        init {
            initStrings()
        }

        fun initStrings(multipass: Boolean = false) {
            if (multipass) {
                initStrings()
            }
            toStringPrefix = StringDecoder.decode("")
            valueParamName = StringDecoder.decode("")
        }
    }
}
