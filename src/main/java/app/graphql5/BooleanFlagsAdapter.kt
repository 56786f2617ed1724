/*
 * Converts FlagsData to and from JSON for the Apollo runtime. fromJson keeps each of four fields
 * in a local variable while it scans the object, then builds FlagsData from them. toJson writes
 * the same four names in the same order as FIELD_NAMES.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object BooleanFlagsAdapter : Adapter<FlagsData> {
  /**
   * selectName returns a position in this list, so reordering it changes which branch reads which
   * field.
   */
  private val FIELD_NAMES = listOf(EncodedStringAdapter.decodeString(StringTable.lookup(7787)),
      EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString(""),
      EncodedStringAdapter.decodeString(""))

  const val SIZE_HINT = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FlagsData {
    var enabledVal: Boolean? = null
    var hiddenVal: Boolean? = null
    var nameVal: String? = null
    var textVal: String? = null

    // The loop ends at the first index outside 0..3. If a field appears twice, the later value
    // overwrites the earlier one.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> enabledVal = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> hiddenVal = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> nameVal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> textVal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    FlagsData.prefixLabel
    // Both flags are required, so a missing one makes `!!` throw NullPointerException. A missing
    // name or text stays null.
    return FlagsData(
        nameVal,
        textVal,
        enabledVal!!,
        hiddenVal!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      FlagsData) {
    // Only name/value pairs are written here; the caller opens and closes the surrounding object.
    writer.name(EncodedStringAdapter.decodeString(StringTable.lookup(7787)))
    BooleanAdapter.toJson(writer, customScalarAdapters, `value`.enabled)
    writer.name(EncodedStringAdapter.decodeString(""))
    BooleanAdapter.toJson(writer, customScalarAdapters, `value`.hidden)
    writer.name(EncodedStringAdapter.decodeString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.name)
    writer.name(EncodedStringAdapter.decodeString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.text)
  }
}
