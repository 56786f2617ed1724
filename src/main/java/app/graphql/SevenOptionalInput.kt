/*
 * Carries seven Apollo Optional values, none defaulted, with equality, hashing and text form built
 * from them in declaration order. The last field holds a PresentLimitInput and the rest hold
 * untyped values, so comparing those rests on their contents' own equals.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional

class SevenOptionalInput(
    val first: Optional<Any?>,
    val second: Optional<java.lang.Object?>,
    val third: Optional<Any?>,
    val fourth: Optional<Any?>,
    val fifth: Optional<Any?>,
    val sixth: Optional<Any?>,
    val seventh: Optional<PresentLimitInput?>,
) {
    /**
     * Returns false at the first of the seven fields that differs; an Absent field never equals a
     * Present one, even Present(null).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SevenOptionalInput) return false
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        if (fourth != other.fourth) return false
        if (fifth != other.fifth) return false
        if (sixth != other.sixth) return false
        if (seventh != other.seventh) return false

        return true
    }

    /**
     * A seven-step 31-multiplier fold: with every field hashing to 1, it reaches 954305 after five
     * fields and 917087137 after seven. Larger results wrap on Int overflow.
     */
    override fun hashCode(): Int {
        var hash = first.hashCode()
        hash = hash * 31 + second.hashCode()
        hash = hash * 31 + third.hashCode()
        hash = hash * 31 + fourth.hashCode()
        hash = hash * 31 + fifth.hashCode()
        hash = hash * 31 + sixth.hashCode()
        hash = hash * 31 + seventh.hashCode()
        return hash
    }

    /**
     * Appends the prefix, then each value followed by its separator, then a closing parenthesis
     * after the seventh.
     */
    override fun toString(): String {
        return StringBuilder(toStringPrefix)
            .append(first).append(separatorAfterFirst)
            .append(second).append(separatorAfterSecond)
            .append(third).append(separatorAfterThird)
            .append(fourth).append(separatorAfterFourth)
            .append(fifth).append(separatorAfterFifth)
            .append(sixth).append(separatorAfterSixth)
            .append(seventh).append(')').toString()
    }

    /**
     * These strings are built once, when the companion initializes, and every instance shares
     * them.
     */
    companion object {
        private val separatorAfterThird: String = StringDecoder.decode("")

        private val separatorAfterSixth: String = StringDecoder.decode("")

        private val toStringPrefix: String = StringDecoder.decode("")

        private val separatorAfterSecond: String = StringDecoder.decode("")

        private val separatorAfterFirst: String = StringDecoder.decode("")

        private val separatorAfterFourth: String = StringDecoder.decode("")

        private val separatorAfterFifth: String = StringDecoder.decode("")
    }
}
