/*
 * Converts a DataPair to and from a JSON object with two named fields. The first field may hold
 * any value or null, while the second must hold a non-null value.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object AnyValuePairAdapter : Adapter<DataPair> {
  /**
   * Index order here drives the when branches in fromJson: the name at position 0 fills first, and
   * the name at position 1 fills second.
   */
  private val responseNames: List<String> =
      listOf(
          EncodedStringAdapter.decodeString(StringTable.getString(7809)),
          EncodedStringAdapter.decodeString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DataPair {
    var first: Any? = null
    var second: Any? = null
    // Fields may arrive in either order. The loop returns once selectName yields neither index,
    // and second!! throws if the second field never appeared.
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> first = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> second = AnyAdapter.fromJson(reader, customScalarAdapters)
        else ->
            return DataPair(
                first,
                second!!,
            )
      }
    }
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DataPair
  ) {
    // Writes both names in the same order as responseNames, and first is written even when it is
    // null.
    writer.name(EncodedStringAdapter.decodeString(StringTable.getString(7809)))
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.first)
    writer.name(EncodedStringAdapter.decodeString(""))
    AnyAdapter.toJson(writer, customScalarAdapters, value.second)
  }
}
