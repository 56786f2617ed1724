/*
 * Maps ArtworkEntity to a JSON object with a required string id and an optional nested artwork
 * object read by NullableStringValueAdapter2. The field names come from TypedItemAdapter.decrypt.
 * fromJson matches them by position in selectNames, while toJson repeats the same two calls
 * inline.
 */
package adapters

import app.graphql4.ArtworkEntity
import app.graphql5.LinkUrl
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Reads ArtworkEntity (the home page's global assets): the entity's id and its optional artwork link.
object TextAndOptionalRefAdapter : Adapter<ArtworkEntity> {
  /**
   * Position 0 is the id and position 1 the artwork; the names written in toJson must be kept
   * identical to these.
   */
  private val selectNames: List<String> = listOf(
    TypedItemAdapter.decrypt(""),
    TypedItemAdapter.decrypt(""),
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkEntity {
    var unifiedEntityId: String? = null
    var artwork: LinkUrl? = null
    while (true) {
      when (reader.selectName(selectNames)) {
        0 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
        // An artwork given as JSON null and an artwork left out both yield null.
        1 -> artwork = NullableStringValueAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id throws NullPointerException, while keys outside selectNames are skipped by
    // selectName.
    return ArtworkEntity(unifiedEntityId = unifiedEntityId!!, artwork = artwork)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkEntity) {
    writer.name(TypedItemAdapter.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
    writer.name(TypedItemAdapter.decrypt(""))
    NullableStringValueAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
  }
}
