/*
 * Wraps a single nullable nested snapshot object in a SnapshotHolder. Both directions delegate the
 * nested object to OwnerAdapter, wrapped so that it is buffered and accepts null.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.SnapshotHolder
import app.graphql4.SnapshotHolder3

object NullableWrapperAdapter : Adapter<SnapshotHolder> {
    private val fieldNames: List<String> = listOf(
        StringDecoder3.decrypt("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapshotHolder {
        var snapshot: SnapshotHolder3? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // obj(true) buffers the nested object so that OwnerAdapter can rewind inside it.
                // nullable() turns a JSON null into a null snapshot. A missing key also leaves it
                // null.
                0 -> snapshot = OwnerAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SnapshotHolder(
          snapshot = snapshot
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SnapshotHolder) {
        writer.name(StringDecoder3.decrypt(""))
        // The key is written even when the snapshot is null, producing an explicit JSON null.
        OwnerAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.getSnapshot())
    }
}
