package app.graphql

import com.apollographql.apollo3.api.Optional

// Input of the preferences query: the review input, sent only when present.
data class OptionalValueInput(
    val value: Optional<ReviewInput?> = Optional.Absent,
)
