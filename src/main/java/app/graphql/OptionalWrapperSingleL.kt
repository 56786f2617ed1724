/*
 * Holds one Present Optional of a nullable ArtworkType2 list, so the wrapped list itself may still
 * be null. Equality and hashing delegate to that Optional, which in turn compares the lists by
 * contents.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional

class OptionalWrapperSingleL(
    value: Optional.Present<List<ArtworkType2>?>,
) {
    val value: Optional<List<ArtworkType2>?> = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionalWrapperSingleL) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return StringBuilder(toStringPrefix).append(value).append(')').toString()
    }

    companion object {
        private val toStringPrefix: String = StringDecoder.decode("")
    }
}
