/*
 * Holds two optional strings from a fragment, compared and hashed field by field.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

class StringPairData(
    @JvmField val first: String?,
    @JvmField val second: String?
) : Fragment.Data {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringPairData) return false
        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, so two nulls hash to 0. Because the first value is multiplied by
        // 31, swapping the two strings generally changes the hash.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "$prefix$first$suffix$second)"

    companion object {

        private val prefix = EncodedStringAdapter.decodeString("")

        private val suffix = EncodedStringAdapter.decodeString("")
    }
}
