/*
 * Reads and writes ErrorInfo as a JSON object with one nullable string field, description, keyed
 * by the name from TypedItemAdapter.decrypt.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.ErrorInfo

object OptionalStringAdapter3 : Adapter<ErrorInfo> {
  private val FIELD_NAMES = listOf(TypedItemAdapter.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorInfo {
    var description: String? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No check is made on description, so an object without the field, or with a JSON null there,
    // still yields an ErrorInfo whose description is null.
    return ErrorInfo(
      description = description)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ErrorInfo) {
    writer.name(TypedItemAdapter.decrypt(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
