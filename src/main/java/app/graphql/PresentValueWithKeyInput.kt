package app.graphql

import com.apollographql.apollo3.api.Optional

// Input object: an optional page input with its key (written by OptionalRecordAdapter).
class PresentValueWithKeyInput(
    val value: Optional<PresentSortInput?>,
    val key: String
) {
    override fun equals(other: Any?): Boolean =
        this === other || (other is PresentValueWithKeyInput && value == other.value && key == other.key)

    override fun hashCode(): Int = value.hashCode() * 31 + key.hashCode()

    override fun toString(): String = "PresentValueWithKeyInput(value=$value, key=$key)"
}
