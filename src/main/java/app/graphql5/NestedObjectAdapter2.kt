/*
 * Maps a JSON object with one optional nested field to EntityData, delegating the nested object to
 * ItemAdapter3 in both directions.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object NestedObjectAdapter2 : Adapter<EntityData> {
  private val RESPONSE_NAMES: List<String> = listOf(EncodedStringAdapter.decodeString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityData {
    var entity: TypedPinotUIEntity? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) reads the nested object in buffered form, and nullable() turns a JSON null
        // into a null entity.
        0 -> entity =
            ItemAdapter3.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // If the field is absent the loop never sets entity, so absence and an explicit null both
    // produce EntityData(null).
    return EntityData(entity)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EntityData,
  ) {
    writer.name(EncodedStringAdapter.decodeString(""))
    // A null entity is written as JSON null, so the field name is still emitted.
    ItemAdapter3.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.entity)
  }
}
