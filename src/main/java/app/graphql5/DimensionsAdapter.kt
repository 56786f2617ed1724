/*
 * Maps the JSON object for AppInfo to and from Kotlin, covering memory, SDK level, package size,
 * processor count, package name and store link. fromJson collects each field by the index
 * selectName reports and then builds AppInfo. toJson writes the names and values back in the same
 * order as FIELD_NAMES.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object DimensionsAdapter : Adapter<AppInfo> {
  /**
   * The index order here drives the when in fromJson. Index 4 is packageName, the only field read
   * with a non-null adapter.
   */
  private val FIELD_NAMES = listOf(decodeString(str = StringTable.getString(7795)), decodeString(str =
      ""), decodeString(str = ""), decodeString(str = ""), decodeString(str = ""), decodeString(str
      = ""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppInfo {
    var minMemoryGb: Int? = null
    var minSdkVersion: Int? = null
    var packageSizeInMb: Int? = null
    var numProcessors: Int? = null
    var packageName: String? = null
    var appStoreUrl: String? = null
    while (true) {
      // An index outside 0 to 5 ends the loop, and fields that never arrive stay null.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> minMemoryGb = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> minSdkVersion = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> packageSizeInMb = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> numProcessors = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        4 -> packageName = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> appStoreUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The arguments are positional, so their order must follow AppInfo's constructor. A missing
    // packageName makes the assertion throw NullPointerException, while null in the other five is
    // passed through unchanged.
    return AppInfo(minMemoryGb, minSdkVersion, packageSizeInMb, numProcessors, packageName!!,
        appStoreUrl)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppInfo
  ) {
    // Each name written here must match the same slot in FIELD_NAMES so that fromJson can read
    // this output back.
    writer.name(decodeString(str = StringTable.getString(7795)))
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.minMemoryGb)
    writer.name(decodeString(str = ""))
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.minSdkVersion)
    writer.name(decodeString(str = ""))
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.packageSizeInMb)
    writer.name(decodeString(str = ""))
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.numProcessors)
    writer.name(decodeString(str = ""))
    StringAdapter.toJson(writer, customScalarAdapters, value.packageName)
    writer.name(decodeString(str = ""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.appStoreUrl)
  }

  const val VERSION: Int = 8
}
