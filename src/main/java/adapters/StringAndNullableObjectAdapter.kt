/*
 * Reads and writes NamedEntries as an object with a required name string and an optional nested
 * entries object. fromJson collects both fields in any order and fails only when the name is
 * missing; toJson writes both names in FIELD_NAMES order. The nested object is delegated to
 * StringAndFieldAdapter in buffered, nullable form.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.NamedEntries
import app.graphql4.TopEntries
import unnamed.StringTable

object StringAndNullableObjectAdapter : Adapter<NamedEntries> {
   public const val VERSION: Int = 8

  private val FIELD_NAMES: List<String> = listOf(StringDecoder3.decrypt(StringTable.lookup(7764)),
      StringDecoder3.decrypt(""))

  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NamedEntries {
    var name: String? = null
    var topEntries: TopEntries? = null
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        // Index 0 matches the first FIELD_NAMES entry, the same name written first by toJson.
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // Buffering with obj(true) lets the nested adapter rewind inside its own object;
        // nullable() allows a JSON null there.
        1 -> topEntries = StringAndFieldAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return NamedEntries(
      name = name!!,
      topEntries = topEntries
    )
  }

  override  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NamedEntries,
  ) {
    writer.name(StringDecoder3.decrypt(StringTable.lookup(7764)))
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name(StringDecoder3.decrypt(""))
    // A null topEntries is written as a JSON null, so the second name appears on every write.
    StringAndFieldAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.topEntries)
  }
}
