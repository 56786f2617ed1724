/*
 * Converts PackageRef2 to and from JSON with two fields, a required type name and an optional
 * package name, matched by their index in FIELD_NAMES.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LabelAdapter : Adapter<PackageRef2> {
  private val FIELD_NAMES = listOf(decodeString(str = ""), decodeString(str = ""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PackageRef2
      {
    var typename: String? = null
    var packageName: String? = null
    while (true) {
      // An index other than 0 or 1 ends the loop, and a value that is never sent leaves its
      // variable null.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> packageName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the type name never arrived, the assertion throws NullPointerException. packageName may
    // stay null.
    return PackageRef2(typename!!, packageName)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PackageRef2
  ) {
    // Names are written in the same order as FIELD_NAMES, so fromJson can read this output back.
    writer.name(decodeString(str = ""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name(decodeString(str = ""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.packageName)
  }

  const val VERSION: Int = 8
}
