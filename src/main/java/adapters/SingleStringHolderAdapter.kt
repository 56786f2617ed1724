/*
 * Converts a JSON object holding one required string key to and from Identifier.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.Identifier

object SingleStringHolderAdapter : Adapter<Identifier> {
  private val FIELD_NAMES: List<String> = listOf(
    StringDecoder3.decrypt("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Identifier {
    var id: String? = null
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        // StringAdapter expects a non-null string. If the key is absent, id stays null and the !!
        // below throws NullPointerException, so the key is required.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Identifier(id!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Identifier) {
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
