/*
 * Converts a PageInfo2 to and from a JSON object with a required boolean and an optional string.
 * On output the boolean comes from hasNextPage and the string from endCursor.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object BooleanStringAdapter : Adapter<PageInfo2> {
  private val responseNames: List<String> =
      listOf(
          EncodedStringAdapter.decodeString(StringTable.getString(7787)),
          EncodedStringAdapter.decodeString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo2 {
    // Locals start as null so that an absent field can be detected. hasNextPage!! throws when the
    // boolean is missing, while a missing string just leaves cursor null.
    var hasNextPage: Boolean? = null
    var cursor: String? = null
    // Each pass reads one field. When selectName returns neither 0 nor 1, the else branch builds
    // the result from whatever was read so far.
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> cursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else ->
            return PageInfo2(
                hasNextPage!!,
                cursor,
            )
      }
    }
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PageInfo2
  ) {
    // Field order matches responseNames, so a round trip through fromJson puts each value back
    // into its own property.
    writer.name(EncodedStringAdapter.decodeString(StringTable.getString(7787)))
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    writer.name(EncodedStringAdapter.decodeString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
  }
}
