/*
 * Converts a ContentArtworkWrapper to and from a JSON object that holds one optional nested
 * object. The nested object is handed to OptionalStringPairAdapter, wrapped by obj() and
 * nullable(), and fromJson and toJson use the same single field name.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ContainerAdapter : Adapter<ContentArtworkWrapper> {
  /**
   * A name's position in this list is the index selectName returns, so entry 0 must stay the
   * artwork field that branch 0 reads.
   */
  private val keys = listOf(StringDecoder.decodeString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ContentArtworkWrapper {
    // Stays null when the field is absent or is JSON null, because nullable() yields null and no
    // check follows.
    var artwork: KeyUrl? = null
    // The loop ends when selectName returns an index with no branch here.
    while(true) {
      when (reader.selectName(this.keys)) {
        0 -> artwork = OptionalStringPairAdapter.obj().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ContentArtworkWrapper(
      artwork = artwork
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContentArtworkWrapper,
  ) {
    writer.name(StringDecoder.decodeString(""))
    OptionalStringPairAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, `value`.artwork)
  }
}
