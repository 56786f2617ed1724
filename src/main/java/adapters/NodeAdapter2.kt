/*
 * Reads AggregatedStatEntry by taking the type name first, then rewinding so GameAdapter can read
 * the outcome fields from the very same object. toJson puts the type name and GameAdapter's fields
 * side by side in one object, without nesting.
 */
package adapters

import app.graphql4.AggregatedStatEntry
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql5.GameAdapter

// Reads AggregatedStatEntry: its type name, then the fragment from the same object (as AlertFragmentAdapter does).
object NodeAdapter2 : Adapter<AggregatedStatEntry> {
  private val FIELD_NAMES: List<String> = listOf(StringDecoder3.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatEntry {
    var typename: String? = null
    while (reader.selectName(FIELD_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // If the type name is missing, check throws IllegalStateException before GameAdapter runs.
    check(typename != null) { StringDecoder3.decrypt("") }
    // Without rewinding, GameAdapter would start after the type name and miss the keys read before
    // it.
    reader.rewind()
    return AggregatedStatEntry(typename, GameAdapter.fromJson(reader, customScalarAdapters))
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatEntry) {
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    GameAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatOutcome)
  }
}
