/*
 * Maps a one-field JSON object to LocalizedDescriptionHolder. The nested description object, which
 * may be null, is passed to OptionalMetaAdapter for reading and writing.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.LocalizedDescriptionHolder
import app.graphql4.LocalizedStringRef

internal object OptionalMetaHolderAdapter : Adapter<LocalizedDescriptionHolder> {
  private val FIELD_NAMES = listOf(StringDecoder.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedDescriptionHolder {
    var localizedDescription: LocalizedStringRef? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj(true) buffers the nested object before OptionalMetaAdapter reads it. nullable() maps
        // a JSON null to a null localizedDescription without calling the inner adapter.
        0 -> localizedDescription = OptionalMetaAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the field is absent, the holder is created with a null description rather than throwing.
    return LocalizedDescriptionHolder(localizedDescription)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedDescriptionHolder) {
    writer.name(StringDecoder.decrypt(""))
    // Writing mirrors reading through the same wrapped adapter, so null is written as JSON null.
    OptionalMetaAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
  }
}
