/*
 * Reads and writes the single optional verticalArtwork field of VerticalArtworkHolder, handing the
 * nested object to SearchResultAdapter wrapped as a buffered, nullable object adapter.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NullableItemAdapter : Adapter<VerticalArtworkHolder> {
  private val KEYS: List<String> = listOf(EncodedStringAdapter.decodeString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VerticalArtworkHolder {
    var verticalArtwork: TypedImage? = null
    while (true) {
      when (reader.selectName(KEYS)) {
        // obj(true) buffers the nested object in memory before SearchResultAdapter reads it, and
        // nullable() turns a JSON null into a null TypedImage.
        0 -> verticalArtwork =
            SearchResultAdapter.obj(
            true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent key leaves verticalArtwork null instead of throwing.
    return VerticalArtworkHolder(verticalArtwork)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerticalArtworkHolder
  ) {
    writer.name(EncodedStringAdapter.decodeString(""))
    SearchResultAdapter.obj(
        true).nullable().toJson(writer, customScalarAdapters, value.verticalArtwork)
  }
}
