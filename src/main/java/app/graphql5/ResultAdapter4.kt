/*
 * Converts Tally to and from a JSON object with a required integer count and two optional nested
 * objects, delegating the nested ones to NullableNestedAdapter and PairAdapter4. Field positions
 * in RESPONSE_NAMES drive the when branches in fromJson, and toJson writes the same three fields
 * in the same order.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ResultAdapter4 : Adapter<Tally> {
  /**
   * Order matters: index 0 is the count, 1 the first nested object and 2 the second, matching the
   * branches below.
   */
  private val RESPONSE_NAMES: List<String> = listOf(EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tally {
    var count: Int? = null
    var first: VideoHolder2? = null
    var second: ServiceEndpoint? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // count stays null until its field appears; the fields may arrive in any order.
        0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> first = NullableNestedAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        2 -> second = PairAdapter4.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // A missing count throws NullPointerException here, while missing nested fields simply leave
    // first or second null.
    return Tally(
      count = count!!,
      first = first,
      second = second
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Tally,
  ) {
    writer.name(EncodedStringAdapter.decodeString(""))
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
    writer.name(EncodedStringAdapter.decodeString(""))
    // nullable() writes JSON null for a null value instead of calling the nested adapter.
    NullableNestedAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.first)
    writer.name(EncodedStringAdapter.decodeString(""))
    PairAdapter4.obj().nullable().toJson(writer, customScalarAdapters,
        value.second)
  }
}
