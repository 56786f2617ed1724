/*
 * Maps ProgressSlot to a JSON object with two required fields: a client id string and a nested
 * snapshot object. SingleStringAdapter3 handles the snapshot from a buffered copy. fromJson
 * assigns each value by its key's position in selectNames, and toJson writes the two names inline
 * in that same order.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql4.ProgressSlot
import app.graphql4.RecordId

// Reads ProgressSlot: the slot's client id and its current snapshot's id (as NamedRefAdapter does for SlotSnapshotItem).
object TextAndRefAdapter : Adapter<ProgressSlot> {
  const val DEFAULT_CAPACITY: Int = 8

  private val selectNames: List<String> = listOf(
    TypedItemAdapter.decrypt(""),
    TypedItemAdapter.decrypt(""),
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressSlot {
    var slotClientId: String? = null
    var currentSnapshot: RecordId? = null
    while (true) {
      when (reader.selectName(selectNames)) {
        0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the nested object before SingleStringAdapter3 reads it. There is no
        // nullable() wrapper, so a JSON null is not accepted as a null snapshot.
        1 -> currentSnapshot = SingleStringAdapter3.obj(true).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required. If either key is missing, !! throws NullPointerException before
    // ProgressSlot is built.
    return ProgressSlot(
      slotClientId = slotClientId!!,
      currentSnapshot = currentSnapshot!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressSlot) {
    writer.name(TypedItemAdapter.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
    writer.name(TypedItemAdapter.decrypt(""))
    // The snapshot is written through the same buffered wrapper that is used to read it.
    SingleStringAdapter3.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot)
  }
}
