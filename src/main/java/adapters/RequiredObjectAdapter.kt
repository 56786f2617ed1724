/*
 * Reads and writes PushConsentData, whose single consent object is required and is handled by
 * NullableItemsAdapter wrapped with obj().
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql4.InfoList2
import app.graphql4.PushConsentData

object RequiredObjectAdapter : Adapter<PushConsentData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PushConsentData {
    var consent: InfoList2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() without buffering makes the wrapper open and close the nested object around
        // NullableItemsAdapter.
        0 -> consent =
            NullableItemsAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PushConsentData(
    	consent = consent!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PushConsentData,
  ) {
    writer.name(StringDecoder3.decrypt(""))
    NullableItemsAdapter.obj().toJson(writer, customScalarAdapters, value.consent)
  }

  private val RESPONSE_NAMES: List<String> = listOf<String>(
    StringDecoder3.decrypt(""),
  )
}
