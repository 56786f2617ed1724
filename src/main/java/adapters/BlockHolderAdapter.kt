/*
 * Converts a SetHandleData between JSON and objects for Apollo. fromJson matches keys against the
 * single decoded field name and passes that value to QuadConditionalAdapter, which obj(true) wraps
 * to buffer the nested object and nullable() lets accept null. toJson writes that name, then
 * delegates the same way.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.SetHandleData
import app.graphql4.UpiSetHandleResult

object BlockHolderAdapter : Adapter<SetHandleData> {
  private val FIELD_NAMES = listOf(StringDecoder3.decrypt(""))

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): SetHandleData {
    var upiSetHandle: UpiSetHandleResult? = null
    while (true) {
      // A result of 0 means the next key matched the only listed name, and any other result ends
      // the loop, so an absent key leaves upiSetHandle null.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> upiSetHandle = QuadConditionalAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return SetHandleData(upiSetHandle)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetHandleData,
  ) {
    writer.name(StringDecoder3.decrypt(""))
    QuadConditionalAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.upiSetHandle)
  }
}
