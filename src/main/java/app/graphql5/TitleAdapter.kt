/*
 * Maps a SingleValueData to and from JSON through one required string key. That key comes from the
 * same table entry, 7790, that EncodedStringAdapter uses for id.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

public object TitleAdapter : Adapter<SingleValueData> {
  private val RESPONSE_NAMES: List<String> = listOf(EncodedStringAdapter.decodeString(StringTable.lookup(7790)))

  public const val SIZE: Int = 8

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleValueData {
    var value: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the key never appears, value!! throws a NullPointerException.
    return SingleValueData(
      value = value!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SingleValueData,
  ): Unit {
    // The key is decoded again on every write instead of being taken from RESPONSE_NAMES, and the
    // caller writes the object braces.
    writer.name(EncodedStringAdapter.decodeString(StringTable.lookup(7790)))
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
