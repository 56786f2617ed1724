/*
 * Wraps an Optional that the constructor only accepts as Present with a non-null payload.
 * Equality, hashing and the text form all go through that one value, with the text form's prefix
 * kept in the companion.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional

/**
 * The constructor's non-null type argument means a constructed instance holds Present with a
 * non-null PresentOptionalPairTwo.
 */
class OptionalWrapperB(
    value: Optional.Present<PresentOptionalPairTwo>,
) {
    /**
     * Exposed with a nullable type argument and as plain Optional, which is wider than what the
     * constructor allows in.
     */
    val value: Optional<PresentOptionalPairTwo?> = value

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OptionalWrapperB) {
            return false
        }
        if (this.value != other.value) {
            return false
        }
        return true
    }

    /**
     * Returns the wrapped value's hash unchanged, consistent with equals looking only at that
     * value.
     */
    override fun hashCode(): Int {
        return this.value.hashCode()
    }

    override fun toString(): String {
        return StringBuilder(toStringPrefix).apply {
            append(this@OptionalWrapperB.value)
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
