package app.graphql

import com.apollographql.apollo3.api.Optional

class FourOptionalInput(
    first: Optional.Present<*>,
    second: Optional.Present<*>,
    third: Optional.Present<*>,
    fourth: Optional.Present<*>,
) {
    val first: Optional<*> = first

    val second: Optional<*> = second

    val third: Optional<*> = third

    val fourth: Optional<*> = fourth

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FourOptionalInput) return false
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        if (fourth != other.fourth) return false

        return true
    }

    override fun hashCode(): Int {
        var hash = first.hashCode()
        hash = hash * 31 + second.hashCode()
        hash = hash * 31 + third.hashCode()
        hash = hash * 31 + fourth.hashCode()
        return hash
    }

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
