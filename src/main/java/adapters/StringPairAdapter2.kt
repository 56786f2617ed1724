/*
 * Reads and writes HandleData: a required type name through StringAdapter and an optional full
 * handle through NullableStringAdapter.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.HandleData

object StringPairAdapter2 : Adapter<HandleData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HandleData {
    var typename: String? = null
    var fullHandle: String? = null
    // The fields may arrive in either order, because each branch picks its variable by the index
    // that selectName returns for the name.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return HandleData(
    	__typename = typename!!,
    	fullHandle = fullHandle
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HandleData,
  ) {
    // toJson always writes both fields, the type name first and the handle second, and a null
    // handle is written as JSON null.
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name(StringDecoder3.decrypt(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
  }

  private val RESPONSE_NAMES: List<String> = listOf<String>(
    StringDecoder3.decrypt(""),
    StringDecoder3.decrypt(""),
  )
}
