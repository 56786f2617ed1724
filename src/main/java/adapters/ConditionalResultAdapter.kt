/*
 * Reads LeaderboardRef in two passes over one JSON object. The first pass picks up the type name.
 * After rewinding, StringAndRefAdapter reads the NGP leaderboard fragment only when the type name
 * passes the type condition, otherwise the fragment is null. Writing gives the type name and then
 * the fragment, only if present.
 */
package adapters

import app.graphql4.LeaderboardRef
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

// Reads LeaderboardRef: its type name, then the fragment when the type condition holds (as OptionalItemAdapter does).
object ConditionalResultAdapter : Adapter<LeaderboardRef> {
  private val FIELD_NAMES: List<String> = listOf(StringDecoder3.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardRef {
    var typename: String? = null
    // The scan stops at the first result of selectName other than 0, keeping the last type name
    // read.
    while (reader.selectName(FIELD_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // Without a type name the read fails with IllegalStateException.
    check(typename != null) { StringDecoder3.decrypt("") }
    // The fragment adapter needs the whole object, so the reader returns to its start.
    reader.rewind()
    // A type name outside the possible types leaves onNGPLeaderboard null.
    val fragment = if (possibleTypes(StringDecoder3.decrypt("")).evaluate(customScalarAdapters.variables(), typename)) StringAndRefAdapter.fromJson(reader, customScalarAdapters) else null
    return LeaderboardRef(typename, fragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardRef) {
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // A null fragment leaves only the type name in the output.
    value.onNGPLeaderboard?.let { StringAndRefAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
