/*
 * Maps JSON to and from StringPairData, which holds two nullable strings. fromJson and toJson take
 * their field names from the same two StringTable entries, so what is written is read back into
 * the same slots.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object StringPairAdapter : Adapter<StringPairData> {
  val ADAPTER_VERSION: Int = 8;

  private val FIELD_NAMES: List<String> = listOf(EncodedStringAdapter.decodeString(StringTable.getString(7805)), EncodedStringAdapter.decodeString(StringTable.getString(7806)));

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringPairData {
    var first: String? = null;
    var second: String? = null;
    // selectName returns the index into FIELD_NAMES, and each hit fills its slot, so the two keys
    // may arrive in either order. A repeated key overwrites the earlier value, and any other
    // result ends the loop.
    reader@ while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> { first = NullableStringAdapter.fromJson(reader, customScalarAdapters); }
        1 -> { second = NullableStringAdapter.fromJson(reader, customScalarAdapters); }
        else -> { break@reader; }

      }
    }
    // Absent fields stay null, so an object with neither key yields StringPairData(null, null).
    return StringPairData(`first`, second);
  }

  /**
   * Both names are always written, even when their values are null, and NullableStringAdapter
   * emits JSON null for a null value.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringPairData) {
    writer.name(EncodedStringAdapter.decodeString(StringTable.getString(7805)));
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.first);
    writer.name(EncodedStringAdapter.decodeString(StringTable.getString(7806)));
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.second);
  }
}
