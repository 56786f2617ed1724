/*
 * Apollo adapter for FullHandle, an object with a single nullable string field.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OptionalStringAdapter : Adapter<FullHandle> {
  private val selectionNames: List<String> = listOf(EncodedStringAdapter.decodeString(""))

  @JvmField
  val version: Int = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullHandle {
    var handle: String? = null

    // A name outside selectionNames ends the loop. If the field never appears, handle stays null
    // and the result is still built without error.
    while (true) {
      when (reader.selectName(selectionNames)) {
        0 -> handle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FullHandle(
      fullHandle = handle
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FullHandle,
  ) {
    // A null handle is still written, as JSON null under the field name.
    writer.name(EncodedStringAdapter.decodeString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
  }

}
