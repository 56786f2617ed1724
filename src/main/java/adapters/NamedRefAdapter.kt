/*
 * Reads and writes a SlotSnapshotItem: a string id plus a nested snapshot object whose contents
 * ComponentHolderAdapter handles. fromJson fills both locals while matching keys and then requires
 * both. toJson writes the id and then the nested object under its own key.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql4.SlotSnapshotItem
import app.graphql4.SnapshotField

object NamedRefAdapter : Adapter<SlotSnapshotItem> {
  const val DEFAULT_CAPACITY: Int = 8

  private val selectNames: List<String> = listOf(
    TypedItemAdapter.decrypt(""),
    TypedItemAdapter.decrypt(""),
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlotSnapshotItem {
    var slotClientId: String? = null
    var currentSnapshot: SnapshotField? = null
    while (true) {
      when (reader.selectName(selectNames)) {
        0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) wraps ComponentHolderAdapter so the value is read as a nested JSON object,
        // buffered before it is handed on.
        1 -> currentSnapshot = ComponentHolderAdapter.obj(true).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Both keys are mandatory: if either was absent, its !! throws NullPointerException.
    return SlotSnapshotItem(
      slotClientId = slotClientId!!,
      currentSnapshot = currentSnapshot!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlotSnapshotItem) {
    writer.name(TypedItemAdapter.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
    writer.name(TypedItemAdapter.decrypt(""))
    ComponentHolderAdapter.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot)
  }
}
