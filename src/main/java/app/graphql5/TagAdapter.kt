/*
 * Maps a JSON object to and from DisplayOption, which has an optional int id, an optional display
 * name and an optional displayable flag. fromJson matches keys against FIELD_NAMES by index and
 * reads each one with the matching nullable scalar adapter. toJson writes the same three names in
 * the same order, taking the flag from value.isDisplayable. No field is required, so partial
 * objects still produce a DisplayOption.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object TagAdapter : Adapter<DisplayOption> {
  val ADAPTER_VERSION: Int = 8;

  /**
   * The positions must match the when branches and the toJson write order: 0 is the id, 1 the
   * display name and 2 the flag.
   */
  private val FIELD_NAMES: List<String> = listOf(EncodedStringAdapter.decodeString(StringTable.getString(7790)), EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString(""));

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayOption {
    var id: Int? = null;
    var displayName: String? = null;
    var displayable: Boolean? = null;
    // Keys may come in any order. A repeated key keeps its last value, and the first unmatched
    // result ends the read.
    reader@ while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> { id = NullableIntAdapter.fromJson(reader, customScalarAdapters); }
        1 -> { displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters); }
        2 -> { displayable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters); }
        else -> { break@reader; }

      }
    }
    // Fields that are missing or null pass through as null. For example, an object holding only
    // the id 4 gives DisplayOption(4, null, null).
    return DisplayOption(id, displayName, displayable);
  }

  /**
   * toJson always emits all three names, so writing then reading round-trips null fields as null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayOption) {
    writer.name(EncodedStringAdapter.decodeString(StringTable.getString(7790)));
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.id);
    writer.name(EncodedStringAdapter.decodeString(""));
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName);
    writer.name(EncodedStringAdapter.decodeString(""));
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayable);
  }
}
