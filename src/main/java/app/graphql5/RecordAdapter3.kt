/*
 * Converts ViewerData to and from JSON with five fields: required id and name strings, an optional
 * owner object parsed by ContainerAdapter, and optional description and url strings. fromJson
 * fills local variables while it scans the object, then builds ViewerData from them. toJson writes
 * the fields in FIELD_NAMES order.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object RecordAdapter3 : Adapter<ViewerData> {
  /**
   * selectName returns a position in this list, and the branches 0 to 4 in fromJson depend on that
   * order.
   */
  private val FIELD_NAMES = listOf(EncodedStringAdapter.decodeString(""),
      EncodedStringAdapter.decodeString(StringTable.lookup(7790)),
      EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString(""),
      EncodedStringAdapter.decodeString(""))

  const val SIZE_HINT = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerData {
    var idVal: String? = null
    var nameVal: String? = null
    var ownerVal: ContentArtworkWrapper? = null
    var descriptionVal: String? = null
    var urlVal: String? = null

    // The loop stops at the first index outside 0..4. A repeated field overwrites the earlier
    // value.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> idVal = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> nameVal = StringAdapter.fromJson(reader, customScalarAdapters)
        // nullable() passes a JSON null owner through as null instead of handing it to
        // ContainerAdapter.
        2 -> ownerVal = ContainerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        3 -> descriptionVal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> urlVal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    ViewerData.nullCheckMessageB
    // A missing id or name makes `!!` throw NullPointerException. The other three fields default
    // to null.
    return ViewerData(
        idVal!!,
        nameVal!!,
        ownerVal,
        descriptionVal,
        urlVal
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      ViewerData) {
    // Only name/value pairs are written here; the caller opens and closes the object.
    writer.name(EncodedStringAdapter.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, `value`.id)
    writer.name(EncodedStringAdapter.decodeString(StringTable.lookup(7790)))
    StringAdapter.toJson(writer, customScalarAdapters, `value`.name)
    writer.name(EncodedStringAdapter.decodeString(""))
    ContainerAdapter.obj().nullable().toJson(writer, customScalarAdapters, `value`.owner)
    writer.name(EncodedStringAdapter.decodeString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.description)
    writer.name(EncodedStringAdapter.decodeString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.url)
  }
}
