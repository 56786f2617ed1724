/*
 * Maps a FullHandleHolder to and from JSON through a single optional string key.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object OptionalTextAdapter : Adapter<FullHandleHolder> {
  private val RESPONSE_NAMES: List<String> = listOf(EncodedStringAdapter.decodeString(""))

  public const val SIZE: Int = 8

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullHandleHolder {
    var fullHandle: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null and a missing key both leave fullHandle null, so fromJson does not throw
        // when the field is absent.
        0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return FullHandleHolder(
      fullHandle = fullHandle
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FullHandleHolder,
  ): Unit {
    // The key is written even when fullHandle is null, which produces a JSON null. The caller
    // supplies the surrounding object.
    writer.name(EncodedStringAdapter.decodeString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
  }
}
