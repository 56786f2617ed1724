package app.graphql

import com.apollographql.apollo3.api.Optional

// Input object holding the page's range input (written by FilterInputAdapter).
class PresentSortInput(
    value: Optional.Present<RangeInput?>
) {
    val value: Optional<RangeInput?> = value

    override fun equals(other: Any?): Boolean = this === other || (other is PresentSortInput && value == other.value)

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "PresentSortInput(value=$value)"
}
