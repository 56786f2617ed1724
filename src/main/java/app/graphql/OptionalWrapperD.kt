/*
 * Wraps an Optional that the constructor only accepts as Present with a non-null
 * PresentValueInput. Equality, hashing and the text form all go through that one value, with the
 * text form's prefix kept in the companion.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional

/**
 * The non-null type argument means a constructed instance never holds Absent or a Present null.
 */
class OptionalWrapperD(
    value: Optional.Present<PresentValueInput>,
) {
    /**
     * Exposed as general Optional with a nullable type argument, wider than the constructor
     * permits.
     */
    val value: Optional<PresentValueInput?> = value

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OptionalWrapperD) {
            return false
        }
        if (this.value != other.value) {
            return false
        }
        return true
    }

    /**
     * Delegates to the wrapped value's hash, in line with equals comparing only that value.
     */
    override fun hashCode(): Int {
        return this.value.hashCode()
    }

    override fun toString(): String {
        return StringBuilder(toStringPrefix).apply {
            append(this@OptionalWrapperD.value)
            append(')')
        }.toString()
    }

    companion object {
        private var valueParamName: String = ""
        private var toStringPrefix: String = ""

        init {
            initStrings()
        }

        fun initStrings(multipass: Boolean = false) {
            if (multipass) {
                initStrings()
            }
            valueParamName = StringDecoder.decode("")
            toStringPrefix = StringDecoder.decode("")
        }
    }
}
