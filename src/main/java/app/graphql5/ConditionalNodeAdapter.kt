/*
 * Reads and writes SectionHolder objects as JSON through Apollo's Adapter interface. fromJson
 * scans the object for the typename field. It then rewinds the reader so LargeFragmentAdapter can
 * read the same object again, but only when the typename matches the fragment's possible types;
 * otherwise the fragment stays null. toJson writes the typename, then lets LargeFragmentAdapter
 * add the fragment's fields to the same object when the fragment is present.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

internal object ConditionalNodeAdapter : Adapter<SectionHolder> {
  private val FIELD_NAMES = listOf(EncodedStringAdapter.decodeString(""))

  const val VERSION = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionHolder {
    var typename: String? = null
    var pinotSectionData: EntityFragment? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    
    // A missing typename is an error, because the fragment choice below depends on it.
    if (typename == null) throw IllegalStateException(EncodedStringAdapter.decodeString("").toString())
    // The rewind is needed before reading the fragment, or LargeFragmentAdapter would start after
    // the fields the loop already consumed.
    reader.rewind()
    // The fragment is only read when the typename is one of its possible types
    if (possibleTypes(EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString("")).evaluate(customScalarAdapters.variables(), typename)) {
      pinotSectionData = LargeFragmentAdapter.fromJson(reader, customScalarAdapters)
    }
    

    return SectionHolder(
        typename = typename,
        pinotSectionData = pinotSectionData
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionHolder) {
    writer.name(EncodedStringAdapter.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // When the typename did not match on read, pinotSectionData is null and only the typename is
    // written.
    if (value.pinotSectionData != null) {
      LargeFragmentAdapter.writeValue(writer, customScalarAdapters, value.pinotSectionData)
    }
  }
}
