/*
 * Reads and writes an ImageHolder whose JSON object carries a __typename field next to fields
 * owned by StringPairAdapter. fromJson makes two passes over one object. The first pass picks out
 * the typename, then reader.rewind() resets to the object's start so StringPairAdapter can read
 * its own fields. toJson writes the typename and then lets StringPairAdapter add its fields to the
 * same open object.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object FlagsAdapter : Adapter<ImageHolder> {
  private val keys = listOf(StringDecoder.decodeString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ImageHolder {
    var __typename: String? = null
    // Must finish before the rewind below, since this pass is what consumes the object the first
    // time.
    while(true) {
      when (reader.selectName(this.keys)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing typename stops deserialization with IllegalStateException; the message lambda runs
    // only in that case.
    val typename: String = checkNotNull(__typename) {
      StringDecoder.decodeString("").toString()
    }
    // The fragment fields are read from the same object again
    reader.rewind()
    val basicImage: StringPairData = StringPairAdapter.fromJson(reader, customScalarAdapters)
    return ImageHolder(
      typename = typename
      , basicImage = basicImage
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ImageHolder,
  ) {
    writer.name(StringDecoder.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, `value`.typename)

    // No name is written first, so the fragment's fields land directly in the enclosing object,
    // which is where fromJson reads them back from.
    StringPairAdapter.toJson(writer, customScalarAdapters, `value`.basicImage)
  }
}
