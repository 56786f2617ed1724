/*
 * Reads and writes PublicUserHolder objects. fromJson reads the typename, rewinds, and always
 * hands the whole object to StringObjectAdapter for publicUser, so both values come from one JSON
 * object. toJson writes the typename, followed by StringObjectAdapter's fields in the same object.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object KeyedNodeAdapter : Adapter<PublicUserHolder> {
  private val FIELD_NAMES = listOf(EncodedStringAdapter.decodeString(""))

  const val VERSION = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUserHolder {
    var typename: String? = null
    var publicUser: NamedNodeData? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    
    // Without a typename the holder cannot be built, so the read stops with an exception.
    if (typename == null) throw IllegalStateException(EncodedStringAdapter.decodeString("").toString())
    // The rewind lets StringObjectAdapter see every field, including those the loop above already
    // passed.
    reader.rewind()
    publicUser = StringObjectAdapter.fromJson(reader, customScalarAdapters)

    return PublicUserHolder(
      typename = typename,
      publicUser = publicUser
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicUserHolder) {
    writer.name(EncodedStringAdapter.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      StringObjectAdapter.toJson(writer, customScalarAdapters, value.publicUser)
  }
}
