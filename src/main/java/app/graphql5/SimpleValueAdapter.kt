/*
 * Reads and writes TypenameLabel, an object that carries only its typename. fromJson loops over
 * the fields until selectName reports no further match and keeps the typename when it is found.
 * toJson writes just that one field.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object SimpleValueAdapter : Adapter<TypenameLabel> {
  private val FIELD_NAMES = listOf(EncodedStringAdapter.decodeString(""))

  const val VERSION = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameLabel {
    var typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    
    // A missing typename makes the !! throw a NullPointerException, whereas the typename-checking
    // adapters throw IllegalStateException.
    return TypenameLabel(
        typename = typename!!
    )}

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameLabel) {
    writer.name(EncodedStringAdapter.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
  }
}
