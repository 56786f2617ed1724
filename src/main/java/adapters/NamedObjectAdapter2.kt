package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.FullHandleWrapper
import app.graphql4.NamedHandle
import unnamed.StringTable

object NamedObjectAdapter2 : Adapter<NamedHandle> {
  private val FIELD_NAMES = listOf(StringDecoder3.decrypt(""),
      StringDecoder3.decrypt(StringTable.entry(7765)))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedHandle {
    var typename: String? = null
    var handle: FullHandleWrapper? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> handle = Adapters._nullable(Adapters._obj(Password,
           false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NamedHandle(typename!!, handle)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NamedHandle,
  ) {
    writer.name(StringDecoder3.decrypt(""))
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name(StringDecoder3.decrypt(StringTable.entry(7765)))
    Adapters._nullable(Adapters._obj(Password,
       false)).toJson(writer, customScalarAdapters, value.handle)
  }
}
