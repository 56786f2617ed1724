/*
 * Maps a SuccessData to and from a JSON object holding one nullable boolean, reading it with a
 * name-matching loop and writing it back under the same name.
 */
package adapters

import app.graphql4.SuccessData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NullableBooleanHolderAdapter : Adapter<SuccessData> {
  private val RESPONSE_NAMES: List<String> = listOf(
    StringDecoder3.decrypt("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SuccessData {
    var success: Boolean? = null
    // Any other field is skipped, and the loop stops once selectName returns -1 at the end of the
    // object.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent field and an explicit JSON null both yield success = null, so callers cannot tell
    // them apart.
    return SuccessData(
      success = success,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SuccessData,
  ) {
    writer.name(
      StringDecoder3.decrypt("")
    )
    // A null success is written as a JSON null rather than omitted.
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
  }
}
