/*
 * Reads and writes SlotSnapshotData as an object with two required fields: a client id string and
 * a nested snapshot object. fromJson accepts them in any order and throws if either is missing;
 * toJson writes both names in FIELD_NAMES order. The snapshot is handled by NodeAdapter3 in
 * buffered form and, unlike the other nested fields here, is not wrapped in nullable().
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql4.SlotSnapshotData
import app.graphql4.SnapshotNode

object StringAndRequiredObjectAdapter : Adapter<SlotSnapshotData> {
   public const val VERSION: Int = 8

  private val FIELD_NAMES: List<String> = listOf(StringDecoder3.decrypt(""),
      StringDecoder3.decrypt(""))

  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SlotSnapshotData {
    var slotClientId: String? = null
    var currentSnapshot: SnapshotNode? = null
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the nested snapshot so NodeAdapter3 can rewind within it; without
        // nullable(), a JSON null here is not accepted as a null value.
        1 -> currentSnapshot = NodeAdapter3.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SlotSnapshotData(
      slotClientId = slotClientId!!,
      currentSnapshot = currentSnapshot!!
    )
  }

  override  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SlotSnapshotData,
  ) {
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
    writer.name(StringDecoder3.decrypt(""))
    // currentSnapshot is non-null by type, so it is written through the same buffered adapter
    // without a null wrapper.
    NodeAdapter3.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot)
  }
}
