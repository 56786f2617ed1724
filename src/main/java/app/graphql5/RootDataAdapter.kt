/*
 * Reads and writes RefData, whose single ref field is a nullable object handled by
 * NullableStringPairAdapter.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RootDataAdapter : Adapter<RefData> {
  const val VERSION = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefData {
    var ref_: DeepLinkData? = null
    // Runs while the next key is the one name in NAMES, so a repeated key leaves the last value;
    // if the key never appears, ref stays null.
    while (reader.selectName(NAMES) == 0) {
        ref_ = NullableStringPairAdapter.obj().nullable().fromJson(
          reader,
          customScalarAdapters
        )
    }
    return RefData(ref = ref_)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RefData
  ) {
    // The name is written even when ref is null, in which case nullable() writes a JSON null.
    writer.name(NAMES[0])
    val _ref_ =  value.ref
    NullableStringPairAdapter.obj().nullable().toJson(writer, customScalarAdapters,
      _ref_)
  }

  private val NAMES: List<String> = listOf(
    EncodedStringAdapter.decodeString(""),
  )
}
