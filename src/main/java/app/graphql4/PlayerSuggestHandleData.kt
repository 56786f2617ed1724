package app.graphql4

import com.apollographql.apollo3.api.Query

// Data of the handle-suggestion query.
data class PlayerSuggestHandleData(
    val suggestHandle: HandleSuggestionResult,
) : Query.Data
