/*
 * Maps a one-field JSON object holding a nullable string to and from FullHandleWrapper.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.FullHandleWrapper

internal object NullableStringAdapter : Adapter<FullHandleWrapper> {
  private val FIELD_NAMES = listOf(StringDecoder.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullHandleWrapper {
    var fullHandle: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // The fully qualified name selects Apollo's built-in nullable string adapter instead of
        // this object of the same name, so a JSON null becomes a null fullHandle.
        0 -> fullHandle = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the field never appears, the loop ends with fullHandle still null, and the wrapper is
    // built without raising an error.
    return FullHandleWrapper(fullHandle)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FullHandleWrapper) {
    writer.name(StringDecoder.decrypt(""))
    // A null fullHandle is written as a JSON null under the field name.
    com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
  }
}
