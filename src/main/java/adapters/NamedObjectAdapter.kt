package adapters

import app.graphql4.IdentityRecord
import app.graphql4.NamedHandle
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NamedObjectAdapter : Adapter<IdentityRecord> {
  private val FIELD_NAMES = listOf(decrypt(""), decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdentityRecord {
    var id: String? = null
    var publicIdentity: NamedHandle? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> publicIdentity = Adapters._nullable(Adapters._obj(NamedObjectAdapter2, false)).fromJson(reader, customScalarAdapters)
        else -> {
          return IdentityRecord(id!!, publicIdentity)
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdentityRecord) {
    writer.name(decrypt(""))
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name(decrypt(""))
    Adapters._nullable(Adapters._obj(NamedObjectAdapter2, false)).toJson(writer, customScalarAdapters, value.publicIdentity)
  }
}
