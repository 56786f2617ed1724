/*
 * Reads and writes a PinotCarouselSectionData as one JSON object. The typename field is read
 * first. If that typename passes the possibleTypes check, the reader is rewound and
 * ItemDetailAdapter reads the whole object again to fill the fragment. Writing emits the typename
 * and then lets ItemDetailAdapter add its fields to the same object, so reading needs a reader
 * that supports rewind.
 */
package adapters

import app.graphql5.ItemData
import app.graphql5.ItemDetailAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql4.PinotCarouselSectionData

public object ConditionalFieldAdapter : Adapter<PinotCarouselSectionData> {
  /**
   * Only this one name is matched in the first pass, and the loop ends once selectName reports no
   * further match.
   */
  private val FIELD_NAMES: List<String> = listOf(StringCodec.decode(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCarouselSectionData {
    var typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing typename fails here with IllegalStateException, before any fragment reading is
    // tried.
    checkNotNull(typename) {
      StringCodec.decode("")
    }
    var pinotCarouselSectionFragment: ItemData? = null
    // The fragment is only read when the typename matches.
    reader.rewind()
      // When the typename is not in the possible-types set, the fragment stays null and the result
      // carries only __typename.
      if (possibleTypes(StringCodec.decode("")).evaluate(customScalarAdapters.variables(),
          typename)) {
        pinotCarouselSectionFragment = ItemDetailAdapter.fromJson(reader, customScalarAdapters)
      }
    return PinotCarouselSectionData(
      __typename = typename,
      pinotCarouselSectionFragment = pinotCarouselSectionFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PinotCarouselSectionData) {
    writer.name(StringCodec.decode(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Skipping a null fragment means the written object holds just the typename field.
    if (value.pinotCarouselSectionFragment != null) {
      ItemDetailAdapter.toJson(writer, customScalarAdapters, value.pinotCarouselSectionFragment)}
  }
}
