package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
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
      when (reader.selectName(FIELD_NAMES)) {
        0 -> snapshot = Adapters._nullable(Adapters._obj(ItemWithFragmentAdapter, true)).fromJson(reader,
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
    Adapters._nullable(Adapters._obj(ItemWithFragmentAdapter, true)).toJson(writer,
        customScalarAdapters, value.snapshot)
  }
}
