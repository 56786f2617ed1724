/*
 * Reads and writes a FailureReason2 as a single nullable string field through Apollo's
 * NullableStringAdapter. Beginning and ending the enclosing object is left to the caller.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object NullableStringValueAdapter : Adapter<FailureReason2> {
  private val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FailureReason2 {
    var reason: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> reason =
            NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // reason stays null both when the field is missing and when it holds JSON null, so the two
    // cases look the same after reading.
    return FailureReason2(reason)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FailureReason2,
  ) {
    // Always writes the field, as JSON null when reason is null, under the name listed at index 0
    // of RESPONSE_NAMES.
    writer.name(StringDecoder.decode(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.reason)
  }
}
