/*
 * Wraps the single nullable ProgressResult of a DeleteSlotData, delegating the nested object to
 * ConditionalFragmentsAdapter2 in both directions.
 */
package adapters

import app.graphql4.DeleteSlotData
import app.graphql4.ProgressResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ObjectWrapperAdapter2 : Adapter<DeleteSlotData> {
  private val FIELD_NAMES = listOf(decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSlotData {
    var ngpProgressDeleteSlot: ProgressResult? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj(true) buffers the nested object so that ConditionalFragmentsAdapter2 can rewind it
        // for its typename and fragment passes. nullable() maps a JSON null to null.
        0 -> ngpProgressDeleteSlot = ConditionalFragmentsAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> {
          // An absent field leaves ngpProgressDeleteSlot null rather than failing.
          return DeleteSlotData(ngpProgressDeleteSlot)
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSlotData) {
    writer.name(decrypt(""))
    ConditionalFragmentsAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgressDeleteSlot)
  }
}
