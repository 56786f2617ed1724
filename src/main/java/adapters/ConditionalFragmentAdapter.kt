/*
 * Converts a GraphQL object between JSON and LeaderboardEntryData. fromJson reads the typename
 * first, then rewinds and parses the fragment through PositionAdapter only when the typename
 * passes a possibleTypes check. toJson writes the typename and then any fragment.
 */
package adapters

import app.graphql5.EdgeNode
import app.graphql5.PositionAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql4.LeaderboardEntryData

internal object ConditionalFragmentAdapter : Adapter<LeaderboardEntryData> {
  private val FIELD_NAMES = listOf(StringDecoder.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntryData {
    var __typename: String? = null
    var leaderboardEntry: EdgeNode? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing typename throws IllegalStateException here, because the fragment condition below
    // needs it.
    check(__typename != null) { StringDecoder.decrypt("") }

    // Read the fragment fields again from the start of the same object
    reader.rewind()
    // When the condition fails, leaderboardEntry stays null, so an object of another type yields
    // only its typename.
    if (possibleTypes(StringDecoder.decrypt("")).evaluate(customScalarAdapters.variables(), __typename)) {
      leaderboardEntry = PositionAdapter.fromJson(reader, customScalarAdapters)
    }

    return LeaderboardEntryData(__typename, leaderboardEntry = leaderboardEntry)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntryData) {
    writer.name(StringDecoder.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    // No writer.name precedes the fragment, so PositionAdapter's output follows the typename in
    // the same object; a null fragment adds nothing.
    if(value.leaderboardEntry != null) {
      PositionAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry)
    }
  }
}
