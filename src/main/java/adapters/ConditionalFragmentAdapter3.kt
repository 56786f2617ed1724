/*
 * Reads LeaderboardEntriesSummary in two passes over one JSON object. The first pass finds the
 * type name. The reader is then rewound, and ListAdapter reads the entries fragment only when the
 * type name satisfies the type condition. Otherwise the fragment is null. Writing emits the type
 * name and then the fragment's fields only when a fragment is present.
 */
package adapters

import app.graphql4.LeaderboardEntriesSummary
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql5.ListAdapter

// Reads LeaderboardEntriesSummary: its type name, then the fragment when the type condition holds (as OptionalItemAdapter does).
object ConditionalFragmentAdapter3 : Adapter<LeaderboardEntriesSummary> {
  private val FIELD_NAMES: List<String> = listOf(StringDecoder3.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntriesSummary {
    var typename: String? = null
    // The loop keeps going while the listed name is found. A repeated type name leaves the last
    // value.
    while (reader.selectName(FIELD_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // A missing type name fails with IllegalStateException.
    check(typename != null) { StringDecoder3.decrypt("") }
    // Goes back to the start of the object so the fragment adapter can read the fields the scan
    // consumed.
    reader.rewind()
    // evaluate is true when the type name is among the given possible types. Example: a type name
    // outside that set gives a null fragment and nothing more is read.
    val fragment = if (possibleTypes(StringDecoder3.decrypt("")).evaluate(customScalarAdapters.variables(), typename)) ListAdapter.fromJson(reader, customScalarAdapters) else null
    return LeaderboardEntriesSummary(typename, fragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntriesSummary) {
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // A null fragment writes no fields beyond the type name.
    value.leaderboardEntries?.let { ListAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
