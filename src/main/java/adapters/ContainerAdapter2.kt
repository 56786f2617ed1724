/*
 * Converts a SnapshotHolder2 between JSON and objects. fromJson reads one nested snapshot object,
 * buffered through obj(true) and allowed to be null, with ItemWithFragmentAdapter. toJson writes
 * the same decoded key followed by value.currentSnapshot.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.SnapshotHolder2
import app.graphql4.SnapshotRef

object ContainerAdapter2 : Adapter<SnapshotHolder2> {
  private val FIELD_NAMES = listOf(StringDecoder3.decrypt(""))

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): SnapshotHolder2 {
    var snapshot: SnapshotRef? = null
    while (true) {
      // Only a result of 0 stores a value, and any other result exits, so a missing key yields
      // SnapshotHolder2(null) rather than an error.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> snapshot = ItemWithFragmentAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return SnapshotHolder2(snapshot)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SnapshotHolder2,
  ) {
    writer.name(StringDecoder3.decrypt(""))
    ItemWithFragmentAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.currentSnapshot)
  }
}
