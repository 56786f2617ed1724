/*
 * Wraps four Apollo Optional values with no defaults, so every caller must choose Absent or
 * Present for each one. Equality, hashing and toString all read the four properties in the same
 * order.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional

class FourOptionalInput(
    first: Optional<String?>,
    second: Optional<FetchStatus?>,
    third: Optional<String?>,
    fourth: Optional<String?>,
) {
    val first: Optional<String?> = first

    val second: Optional<FetchStatus?> = second

    val third: Optional<String?> = third

    val fourth: Optional<String?> = fourth

    /**
     * Equal only when all four properties are equal; an Absent property never matches a
     * Present(null) one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FourOptionalInput) return false
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        if (fourth != other.fourth) return false

        return true
    }

    /**
     * Uses the same 31-multiplier fold as the other inputs: four fields each hashing to 1 give 1,
     * 32, 993, 30784.
     */
    override fun hashCode(): Int {
        var hash = first.hashCode()
        hash = hash * 31 + second.hashCode()
        hash = hash * 31 + third.hashCode()
        hash = hash * 31 + fourth.hashCode()
        return hash
    }

    /**
     * Joins the prefix, each value with its separator, and a closing parenthesis, in field order.
     */
    override fun toString(): String {
        return StringBuilder(toStringPrefix)
            .append(first).append(separatorAfterFirst)
            .append(second).append(separatorAfterSecond)
            .append(third).append(separatorAfterThird)
            .append(fourth).append(')').toString()
    }

    companion object {
        private val separatorAfterFirst: String = StringDecoder.decode("")

        private val separatorAfterSecond: String = StringDecoder.decode("")

        private val toStringPrefix: String = StringDecoder.decode("")

        private val separatorAfterThird: String = StringDecoder.decode("")
    }
}
