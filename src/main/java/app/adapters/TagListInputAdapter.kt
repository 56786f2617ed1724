/*
 * Writes an OptionalWrapperSingleL as one JSON field holding an array, and rejects reads.
 * OwnerInputAdapter wraps it with obj(), which is why it writes only a name/value pair.
 */
package app.adapters

import app.graphql.OptionalWrapperSingleL
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import adapters.AdapterErrors

object TagListInputAdapter : Adapter<OptionalWrapperSingleL> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OptionalWrapperSingleL {
    // Reading always throws the AdapterErrors.readError error.
    throw AdapterErrors.readError(
      reader,
      StringDecoder.decode(""),
      customScalarAdapters,
      StringDecoder.decode(""),
      StringDecoder.decode(""),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OptionalWrapperSingleL,
  ) {
    if (value.value is Optional.Present) {
      writer.name(StringDecoder.decode(""))
      // list() writes one ScalarAdapter2 element per item, so three items give a three-element
      // array. nullable() covers only the list itself: Present(null) writes null, but the elements
      // get no null wrapper.
      ScalarAdapter2.list().nullable().optional()
          .toJson(writer, customScalarAdapters, value.value)
    }
  }
}
