/*
 * Converts an ArtworkWrapper2 to and from JSON as one optional nested object field. The inner
 * object goes to NullableStringPairAdapter4, wrapped by Apollo's obj() and nullable() helpers.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object NestedObjectAdapter : Adapter<ArtworkWrapper2> {
  private val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkWrapper2 {
    var artwork: ApiEndpoint? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() begins and ends the nested JSON object around the inner adapter, and nullable()
        // accepts JSON null. artwork therefore ends up null both when the field holds null and
        // when it is absent.
        0 -> artwork =
            NullableStringPairAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ArtworkWrapper2(artwork)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArtworkWrapper2,
  ) {
    // The name written here must equal the single RESPONSE_NAMES entry so that fromJson can read
    // back what toJson writes.
    writer.name(StringDecoder.decode(""))
    NullableStringPairAdapter4.obj().nullable().toJson(writer, customScalarAdapters,
        `value`.artwork)
  }
}
