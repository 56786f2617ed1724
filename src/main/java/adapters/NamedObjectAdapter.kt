/*
 * Reads and writes an IdentityRecord made of a required id string and an optional nested handle
 * parsed by NamedObjectAdapter2. Fields are matched by name in any order, and selectName skips
 * names that are not listed.
 */
package adapters

import app.graphql4.IdentityRecord
import app.graphql4.NamedHandle
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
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
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(false) parses the nested object straight from the stream, and nullable() lets a JSON
        // null become a null handle.
        1 -> publicIdentity = NamedObjectAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> {
          // Reached once no listed field remains. An absent id throws NullPointerException here,
          // while a missing handle simply stays null.
          return IdentityRecord(id!!, publicIdentity)
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdentityRecord) {
    writer.name(decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name(decrypt(""))
    NamedObjectAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
  }
}
