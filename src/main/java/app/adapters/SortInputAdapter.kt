/*
 * Writes an OptionalWrapperB as JSON fields and rejects reads. Its single field is a nested object
 * written by TwoFieldInputAdapter, under StringTable entry 7337, the same entry
 * FilterInputAdapter, OwnerInputAdapter and PageInputAdapter use.
 */
package app.adapters

import app.graphql.OptionalWrapperB
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import adapters.AdapterErrors
import unnamed.StringTable

object SortInputAdapter : Adapter<OptionalWrapperB> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OptionalWrapperB {
    // Every read throws the AdapterErrors.readError error.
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
    value: OptionalWrapperB,
  ) {
    // Absent writes nothing; Present(null) writes the key and then null.
    if (value.value is Optional.Present) {
      writer.name(StringDecoder.decode(StringTable.get(7337)))
      TwoFieldInputAdapter.obj().nullable().optional()
          .toJson(writer, customScalarAdapters, value.value)
    }
  }
}
