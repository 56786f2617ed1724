/*
 * Converts a VerticalArtworkHolder2 to and from JSON as one optional nested object field. The
 * inner object goes to WrapperAdapter, wrapped in Apollo's obj(true) and nullable() helpers.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object WrapperObjectAdapter : Adapter<VerticalArtworkHolder2> {
  private val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VerticalArtworkHolder2 {
    var verticalArtwork: ImageRef? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) asks for Apollo's buffered object adapter around WrapperAdapter, and
        // nullable() turns JSON null into a null verticalArtwork. A missing field also leaves it
        // null.
        0 -> verticalArtwork =
            WrapperAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return VerticalArtworkHolder2(verticalArtwork)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VerticalArtworkHolder2,
  ) {
    // Writes under the same name as RESPONSE_NAMES index 0 and uses the same obj(true).nullable()
    // chain as fromJson, so written output reads back through this adapter.
    writer.name(StringDecoder.decode(""))
    WrapperAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        `value`.verticalArtwork)
  }
}
