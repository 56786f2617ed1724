/*
 * Handles SaveSlotData, whose only field is an optional nested object converted by
 * ItemWithFragmentsAdapter. Reading and writing use the same obj(true).nullable() wrapping, so
 * both directions treat null the same way.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.ProgressSaveSlot
import app.graphql4.SaveSlotData

public object OptionalRefAdapter : Adapter<SaveSlotData> {
  private val FIELD_NAMES: List<String> = listOf(StringCodec.decode(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveSlotData {
    var saveSlot: ProgressSaveSlot? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // An absent field and an explicit JSON null both end as a null ngpProgress_saveSlot, and a
        // present object is buffered first by obj(true).
        0 -> saveSlot = ItemWithFragmentsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SaveSlotData(ngpProgress_saveSlot = saveSlot)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SaveSlotData) {
    writer.name(StringCodec.decode(""))
    // A null ngpProgress_saveSlot is written as JSON null under the field name rather than left
    // out.
    ItemWithFragmentsAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgress_saveSlot)
  }
}
