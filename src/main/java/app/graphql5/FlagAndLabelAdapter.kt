/*
 * Reads and writes a PageCursor as two JSON fields, a required Boolean and a nullable string,
 * using Apollo's built-in scalar adapters. Both methods handle only the fields themselves, so the
 * caller must begin and end the enclosing JSON object.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import unnamed.StringTable

public object FlagAndLabelAdapter : Adapter<PageCursor> {
  /**
   * fromJson maps the selectName result by position, so index 0 must stay the name toJson writes
   * first and index 1 the name it writes second.
   */
  private val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode(StringTable.get(7787)),
      StringDecoder.decode(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageCursor {
    var hasNextPage: Boolean? = null
    var endCursor: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
            hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 ->
            endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing hasNextPage field makes the !! throw NullPointerException, while a missing
    // endCursor stays null.
    return PageCursor(hasNextPage!!, endCursor)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PageCursor,
  ) {
    // Recomputes the same decode calls as RESPONSE_NAMES instead of reading that list, so a change
    // to one must be copied to the other.
    writer.name(StringDecoder.decode(StringTable.get(7787)))
    BooleanAdapter.toJson(writer, customScalarAdapters, `value`.hasNextPage)
    writer.name(StringDecoder.decode(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.endCursor)
  }
}
