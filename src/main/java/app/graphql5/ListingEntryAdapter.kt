/*
 * Converts a Reference2 to and from a JSON object with two fields: a required typename string and
 * an optional handle object read by OptionalTextAdapter. Both directions use the same decoded
 * names in the same order.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ListingEntryAdapter : Adapter<Reference2> {
  private val fieldNames: List<String> = listOf(StringDecoder.decode(""), StringDecoder.decode(""))

  public override fun fromJson(
    reader: JsonReader,
    customAdapter: CustomScalarAdapters,
  ): Reference2 {
    var typename: String? = null

    var handle: FullHandleHolder? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customAdapter)
        // obj() reads a nested JSON object through OptionalTextAdapter, and nullable() lets a JSON
        // null give a null handle.
        1 ->
            handle = OptionalTextAdapter.obj().nullable().fromJson(reader,
                customAdapter)
        else -> break
      }
    }
    // A missing typename leaves the variable null, so !! throws; a missing handle simply stays
    // null.
    return Reference2(typename = typename!!, handle = handle)
  }

  public override fun toJson(
    writer: JsonWriter,
    customAdapter: CustomScalarAdapters,
    `value`: Reference2,
  ) {
    writer.name(StringDecoder.decode(""))
    StringAdapter.toJson(writer, customAdapter, value.typename)
    writer.name(StringDecoder.decode(""))
    // For a null handle, nullable() writes a JSON null under the second name instead of an object.
    OptionalTextAdapter.obj().nullable().toJson(writer, customAdapter,
        value.handle)
  }
}
