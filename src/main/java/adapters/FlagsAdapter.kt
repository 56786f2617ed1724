/*
 * Maps SsoSettings to and from a JSON object with three optional booleans and an optional list of
 * strings. fromJson stores each value in a local as its key turns up, in any order, and builds the
 * object once the keys run out. toJson writes the four keys in a fixed order. Nothing is required:
 * a missing key or a JSON null leaves that property null, with no exception.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import app.graphql4.SsoSettings

object FlagsAdapter : Adapter<SsoSettings> {
  const val DEFAULT_CAPACITY: Int = 8

  /**
   * The position in this list is the index selectName returns. The order must therefore match
   * branches 0 to 3 below and the key order in toJson.
   */
  private val selectNames: List<String> = listOf(
    TypedItemAdapter.decrypt(""),
    TypedItemAdapter.decrypt(""),
    TypedItemAdapter.decrypt(""),
    TypedItemAdapter.decrypt(""),
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SsoSettings {
    var isDeviceIdTokenDisabled: Boolean? = null
    var isSharedLogoutDisabled: Boolean? = null
    var isSsoDisabled: Boolean? = null
    var ssoRevokedAppPackages: List<String>? = null
    while (true) {
      when (reader.selectName(selectNames)) {
        0 -> isDeviceIdTokenDisabled = NullableBooleanAdapter.fromJson(reader,
            customScalarAdapters)
        1 -> isSharedLogoutDisabled = NullableBooleanAdapter.fromJson(reader,
            customScalarAdapters)
        2 -> isSsoDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // The list itself may be null, but each element goes through the non-null StringAdapter,
        // so a null entry inside the array fails to parse.
        3 -> ssoRevokedAppPackages =
            StringAdapter.list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return SsoSettings(
      isDeviceIdTokenDisabled = isDeviceIdTokenDisabled,
      isSharedLogoutDisabled = isSharedLogoutDisabled,
      isSsoDisabled = isSsoDisabled,
      ssoRevokedAppPackages = ssoRevokedAppPackages
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SsoSettings) {
    // Null properties are still written, as JSON null values, so all four keys appear in every
    // output.
    writer.name(TypedItemAdapter.decrypt(""))
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDeviceIdTokenDisabled)
    writer.name(TypedItemAdapter.decrypt(""))
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSharedLogoutDisabled)
    writer.name(TypedItemAdapter.decrypt(""))
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSsoDisabled)
    writer.name(TypedItemAdapter.decrypt(""))
    StringAdapter.list().nullable().toJson(writer,
        customScalarAdapters, value.ssoRevokedAppPackages)
  }
}
