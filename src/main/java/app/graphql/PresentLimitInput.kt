package app.graphql

import com.apollographql.apollo3.api.Optional

// Input object holding an optional artwork-type list input (written by OwnerInputAdapter).
class PresentLimitInput(
    val value: Optional<OptionalWrapperSingleL?>
) {
    override fun equals(other: Any?): Boolean = this === other || (other is PresentLimitInput && value == other.value)

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "PresentLimitInput(value=$value)"
}
