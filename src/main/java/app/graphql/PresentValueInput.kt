package app.graphql

import com.apollographql.apollo3.api.Optional

/** Input naming the row kinds a page query wants. */
data class PresentValueInput(
    val rowTypes: Optional<List<TitlesField>?> = Optional.Absent,
)
