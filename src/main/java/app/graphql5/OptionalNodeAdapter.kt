/*
 * Converts HandleHolder to and from JSON with one field, whose value is a nullable nested object
 * handled by OptionalStringAdapter. The same chain of wrappers is built on each read and write.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object OptionalNodeAdapter : Adapter<HandleHolder> {
  private val FIELD_NAMES: List<String> = listOf(
    EncodedStringAdapter.decodeString("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HandleHolder {
    var handle: FullHandle? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj() makes the adapter read the value as a nested JSON object, and nullable() turns a
        // JSON null into a null handle.
        0 -> handle = OptionalStringAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the field is absent, handle stays null, so an empty object gives a HandleHolder with no
    // handle.
    return HandleHolder(
      handle = handle
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HandleHolder) {
    writer.name(EncodedStringAdapter.decodeString(""))
    // Mirrors the read: a null handle is written as JSON null, and anything else as a nested
    // object.
    OptionalStringAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
  }

  const val SIZE = 8

}
