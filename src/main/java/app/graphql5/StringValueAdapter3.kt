/*
 * Reads and writes TitleData as an object with one required string field.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object StringValueAdapter3 : Adapter<TitleData> {
  private val names: List<String> =
      listOf(EncodedStringAdapter.decodeString(StringTable.lookup(7790)))

  public val version: Int = 8

  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TitleData {
    var title: String? = null
    while (true) {
      when (reader.selectName(names)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! throws NullPointerException when the field never appeared and title is still null, so
    // a missing title fails the whole read instead of producing a TitleData.
    return TitleData(
      title = title!!
    )
  }

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TitleData
  ) {
    writer.name(EncodedStringAdapter.decodeString(StringTable.lookup(7790)))
    // No null check is needed here, because StringAdapter receives the title as a non-null String.
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
