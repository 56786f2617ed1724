/*
 * Converts between a JSON object with a single boolean field and SuccessResult. Reading and
 * writing both use the key returned by TypedItemAdapter.decrypt.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.SuccessResult

object BooleanValueAdapter : Adapter<SuccessResult> {
  private val FIELD_NAMES = listOf(TypedItemAdapter.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuccessResult {
    var success: Boolean? = null
    while(true) {
      // selectName gives 0 for the listed key, and any other result ends the loop, so a missing or
      // null field leaves success null instead of failing.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SuccessResult(
      success = success)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuccessResult) {
    writer.name(TypedItemAdapter.decrypt(""))
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
  }
}
