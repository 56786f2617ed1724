/*
 * Maps a one-field JSON object to SdkConfigData, whose config object is required and is parsed by
 * ExtendedEntityAdapter.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql4.AppConfig
import app.graphql4.SdkConfigData

internal object RequiredNodeHolderAdapter : Adapter<SdkConfigData> {
  private val FIELD_NAMES = listOf(StringDecoder.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SdkConfigData {
    var config: AppConfig? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj() is used without buffering and without nullable(), so this field has no null
        // handling at this level, unlike the optional holders.
        0 -> config = ExtendedEntityAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the field never appeared, config is still null and the non-null assertion throws
    // NullPointerException.
    return SdkConfigData(config!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SdkConfigData) {
    writer.name(StringDecoder.decrypt(""))
    ExtendedEntityAdapter.obj().toJson(writer, customScalarAdapters, value.config)
  }
}
