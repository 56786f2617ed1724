/*
 * Maps a JSON object of up to eight known keys onto AppConfig: two nested objects, two values read
 * by scalar adapters and four nullable booleans. fromJson matches each key by its index in
 * FIELD_NAMES and stores the value in a local that starts as null. It then passes all eight to the
 * AppConfig constructor by position. toJson writes the same keys in list order. Every field is
 * optional, so a key missing from the input leaves its property null.
 */
package adapters

import app.adapters.ScalarValueAdapter2
import app.adapters.ScalarWrapperAdapter
import app.graphql.AccessGateState
import app.graphql.DiscoveryPlayMode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.AppConfig
import app.graphql4.SsoSettings
import app.graphql4.TrackingSampleRates
import unnamed.StringTable

object ExtendedEntityAdapter : Adapter<AppConfig> {
  /**
   * fromJson's when branches dispatch on each name's index here, so reordering this list sends
   * values to other properties. toJson repeats the same names in the same order.
   */
  private val FIELD_NAMES: List<String> = listOf(
      StringDecoder3.decrypt(""),
      StringDecoder3.decrypt(StringTable.lookup(7771)),
      StringDecoder3.decrypt(StringTable.lookup(7772)),
      StringDecoder3.decrypt(""),
      StringDecoder3.decrypt(""),
      StringDecoder3.decrypt(""),
      StringDecoder3.decrypt(StringTable.lookup(7773)),
      StringDecoder3.decrypt("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppConfig {
    // Declared first but filled by index 7. The declaration order has no effect; only the branch
    // index and the constructor position count.
    var isLegacyGamerAccessTokenSupported: Boolean? = null
    var androidSdkConfig: SsoSettings? = null
    var appQoeConfig: TrackingSampleRates? = null
    var ngpHomeExperience: DiscoveryPlayMode? = null
    var ngpPostLoginNavigation: AccessGateState? = null
    var isRemoteDebugLoggerEnabled: Boolean? = null
    var isPlayerAttributionEnabled: Boolean? = null
    var isLegacyGamerProfileIdSupported: Boolean? = null

    // The loop ends when selectName reports no further match. A key that appears twice overwrites
    // the earlier value, so the last one wins.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> androidSdkConfig = FlagsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> appQoeConfig = MetricsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> ngpHomeExperience = ScalarWrapperAdapter.nullable().fromJson(reader, customScalarAdapters)
        3 -> ngpPostLoginNavigation = ScalarValueAdapter2.nullable().fromJson(reader, customScalarAdapters)
        4 -> isRemoteDebugLoggerEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> isPlayerAttributionEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> isLegacyGamerProfileIdSupported = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        7 -> isLegacyGamerAccessTokenSupported = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The arguments are positional, so this order must follow AppConfig's constructor. With an
    // empty input object, all eight are null.
    return AppConfig(androidSdkConfig, appQoeConfig, ngpHomeExperience, ngpPostLoginNavigation, isRemoteDebugLoggerEnabled, isPlayerAttributionEnabled, isLegacyGamerProfileIdSupported, isLegacyGamerAccessTokenSupported)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppConfig) {
    writer.name(StringDecoder3.decrypt(""))
    // obj() frames the nested object for FlagsAdapter and MetricsAdapter, and nullable() writes a
    // JSON null when the value is missing.
    FlagsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.androidSdkConfig)
    writer.name(StringDecoder3.decrypt(StringTable.lookup(7771)))
    MetricsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.appQoeConfig)
    writer.name(StringDecoder3.decrypt(StringTable.lookup(7772)))
    ScalarWrapperAdapter.nullable().toJson(writer, customScalarAdapters, value.ngpHomeExperience)
    writer.name(StringDecoder3.decrypt(""))
    ScalarValueAdapter2.nullable().toJson(writer, customScalarAdapters, value.ngpPostLoginNavigation)
    writer.name(StringDecoder3.decrypt(""))
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRemoteDebugLoggerEnabled)
    writer.name(StringDecoder3.decrypt(""))
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPlayerAttributionEnabled)
    writer.name(StringDecoder3.decrypt(StringTable.lookup(7773)))
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLegacyGamerProfileIdSupported)
    writer.name(StringDecoder3.decrypt(""))
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLegacyGamerAccessTokenSupported)
  }
}
