/*
 * Writes a PresentSortInput as JSON fields and refuses to read one, the same way
 * FilterInputAdapter does: one optional field, nested through ThreeOptionalFieldsAdapter under the
 * same table key.
 */
package app.adapters

import app.graphql.PresentSortInput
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

object PageInputAdapter : Adapter<PresentSortInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PresentSortInput {
    // Each read throws the AdapterErrors.readError result, and there is no decoding path.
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
    value: PresentSortInput,
  ) {
    // Only a Present value reaches the writer: Absent leaves the field out, and Present(null)
    // writes the key and then null.
    if (value.value is Optional.Present) {
      writer.name(StringDecoder.decode(StringTable.get(7337)))
      ThreeOptionalFieldsAdapter.obj().nullable().optional()
          .toJson(writer, customScalarAdapters, value.value)
    }
  }
}
