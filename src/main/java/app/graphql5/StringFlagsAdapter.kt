/*
 * Maps a CursorPageInfo, an end cursor plus two page flags, to and from a JSON object. The
 * positions in fieldNames decide which variable selectName fills. toJson writes the names in that
 * same order, with the middle name taken from StringTable entry 7787.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

public object StringFlagsAdapter : Adapter<CursorPageInfo> {
  /**
   * Index 0 is the cursor, 1 the next-page flag and 2 the previous-page flag; reordering this list
   * changes which JSON field feeds which value.
   */
  private val fieldNames: List<String> = listOf(StringDecoder.decode(""),
      StringDecoder.decode(StringTable.lookup(7787)), StringDecoder.decode(""))

  public override fun fromJson(
    reader: JsonReader,
    customAdapter: CustomScalarAdapters,
  ): CursorPageInfo {
    var endCursor: String? = null

    var hasNextPage: Boolean? = null

    var hasPrevPage: Boolean? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> endCursor = NullableStringAdapter.fromJson(reader, customAdapter)
        1 -> hasNextPage = BooleanAdapter.fromJson(reader, customAdapter)
        2 -> hasPrevPage = BooleanAdapter.fromJson(reader, customAdapter)
        else -> break
      }
    }
    // Both flags are required: if either field is absent, its !! throws NullPointerException; only
    // the cursor may be null.
    return CursorPageInfo(endCursor = endCursor, hasNextPage = hasNextPage!!, hasPreviousPage =
        hasPrevPage!!)
  }

  public override fun toJson(
    writer: JsonWriter,
    customAdapter: CustomScalarAdapters,
    `value`: CursorPageInfo,
  ) {
    writer.name(StringDecoder.decode(""))
    // A null endCursor is written as a JSON null, so the field is always present in the output.
    NullableStringAdapter.toJson(writer, customAdapter, value.endCursor)
    writer.name(StringDecoder.decode(StringTable.lookup(7787)))
    BooleanAdapter.toJson(writer, customAdapter, value.hasNextPage)
    writer.name(StringDecoder.decode(""))
    BooleanAdapter.toJson(writer, customAdapter, value.hasPreviousPage)
  }
}
