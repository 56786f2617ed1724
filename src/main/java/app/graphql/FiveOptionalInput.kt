/*
 * Holds five Apollo Optional values as one input object with value-based equality, hashing and
 * text form. Each field defaults to Optional.Absent, so callers set only the fields they need, and
 * Absent stays distinct from Present(null) in every comparison.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional

class FiveOptionalInput(
    val first: Optional<FilterInput?> = Optional.Absent,
    val second: Optional<Any?> = Optional.Absent,
    val third: Optional<Any?> = Optional.Absent,
    val fourth: Optional<OptionalWrapperA?> = Optional.Absent,
    val fifth: Optional<OptionalWrapperC?> = Optional.Absent,
) {
    /**
     * Two instances are equal only when all five fields match, checked in declaration order; the
     * first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FiveOptionalInput) return false
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        if (fourth != other.fourth) return false
        if (fifth != other.fifth) return false

        return true
    }

    /**
     * Folds the field hashes with multiplier 31: if each field hashed to 1, the steps give 1, 32,
     * 993, 30784, 954305. Larger results wrap silently on Int overflow.
     */
    override fun hashCode(): Int {
        var hash = first.hashCode()
        hash = hash * 31 + second.hashCode()
        hash = hash * 31 + third.hashCode()
        hash = hash * 31 + fourth.hashCode()
        hash = hash * 31 + fifth.hashCode()
        return hash
    }

    override fun toString(): String {
        return StringBuilder(toStringPrefix)
            .append(first).append(separatorAfterFirst)
            .append(second).append(separatorAfterSecond)
            .append(third).append(separatorAfterThird)
            .append(fourth).append(separatorAfterFourth)
            .append(fifth).append(')').toString()
    }

    companion object {
        private val separatorAfterFourth: String = StringDecoder.decode("")

        private val separatorAfterFirst: String = StringDecoder.decode("")

        private val toStringPrefix: String = StringDecoder.decode("")

        private val separatorAfterSecond: String = StringDecoder.decode("")

        private val separatorAfterThird: String = StringDecoder.decode("")
    }
}
