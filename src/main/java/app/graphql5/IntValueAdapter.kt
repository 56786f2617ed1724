/*
 * Reads and writes RuntimeSecValue as an object with a single optional integer field.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object IntValueAdapter : Adapter<RuntimeSecValue> {
  private val names: List<String> =
      listOf(EncodedStringAdapter.decodeString(StringTable.lookup(7812)))

  public val version: Int = 8

  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RuntimeSecValue {
    // Stays null when the field is missing or holds JSON null, so both cases give the same
    // RuntimeSecValue.
    var runtimeSec: Int? = null
    while (true) {
      when (reader.selectName(names)) {
        0 -> runtimeSec = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RuntimeSecValue(
      runtimeSec = runtimeSec
    )
  }

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RuntimeSecValue
  ) {
    // The name is written on every call, even when runtimeSec is null, so the output always
    // contains the key, with a JSON null value in that case.
    writer.name(EncodedStringAdapter.decodeString(StringTable.lookup(7812)))
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.runtimeSec)
  }
}
