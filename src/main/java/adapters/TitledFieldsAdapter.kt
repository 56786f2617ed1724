/*
 * Builds LeaderboardEntries in two passes over one JSON object. First it reads __typename, then it
 * rewinds and lets ListAdapter from app.graphql5 parse the same object into leaderboardEntries.
 * toJson writes __typename and then lets ListAdapter add its own keys to the same object.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.LeaderboardEntries
import app.graphql5.ListAdapter

object TitledFieldsAdapter : Adapter<LeaderboardEntries> {
  const val DEFAULT_CAPACITY: Int = 8

  private val selectNames: List<String> = listOf(
    TypedItemAdapter.decrypt(""),
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(selectNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Parsing stops with IllegalStateException if the object had no __typename, before ListAdapter
    // runs.
    check(__typename != null) {
      TypedItemAdapter.decrypt("").toString()
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    // ListAdapter sees the object from its first key only because of the rewind. Without it,
    // ListAdapter would begin after everything the first loop consumed.
    val leaderboardEntries = ListAdapter.fromJson(reader, customScalarAdapters)
    return LeaderboardEntries(
      __typename = __typename,
      leaderboardEntries = leaderboardEntries
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntries) {
    writer.name(TypedItemAdapter.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ListAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
  }
}
