/*
 * Maps a one-field JSON object holding a required string id to and from IdArgument.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.IdArgument

internal object StringHolderAdapter : Adapter<IdArgument> {
  private val FIELD_NAMES = listOf(StringDecoder.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdArgument {
    var id: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // StringAdapter is the non-null string adapter, so this branch expects an actual string
        // value.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the id field is missing, the non-null assertion throws NullPointerException instead of
    // building an IdArgument.
    return IdArgument(id!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdArgument) {
    writer.name(StringDecoder.decrypt(""))
    // The id is read back through getId() and written as a plain string.
    StringAdapter.toJson(writer, customScalarAdapters, value.getId())
  }
}
