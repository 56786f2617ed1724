/*
 * Reads and writes TypedEntityRef as JSON for Apollo. It first pulls the __typename field from the
 * object, then rewinds and hands the whole object to ConditionalItemAdapter to build the entity
 * part.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object NamedValueAdapter3 : Adapter<TypedEntityRef> {
  private val RESPONSE_NAMES: List<String> = listOf(EncodedStringAdapter.decodeString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypedEntityRef {
    var typename: String? = null
    while (true) {
      // selectName returns the matching position in RESPONSE_NAMES; any other result ends the
      // scan.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing typename aborts parsing with IllegalStateException rather than building a partial
    // result.
    if (typename == null) {
      throw IllegalStateException(EncodedStringAdapter.decodeString("").toString())
    }
    // Rewinding lets ConditionalItemAdapter read the same object from its start, including fields
    // the loop has already passed.
    reader.rewind()
    val containerUnionData = ConditionalItemAdapter.fromJson(reader, customScalarAdapters)
    return TypedEntityRef(typename, containerUnionData)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TypedEntityRef,
  ) {
    writer.name(EncodedStringAdapter.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Writes into the same JSON object as the typename, without opening a nested one.
    ConditionalItemAdapter.toJson(writer, customScalarAdapters, value.movieOrShowEntity)
  }
}
