/*
 * Reads and writes RevokePushConsentData, whose one required field is an InfoList object parsed by
 * ItemListAdapter. Unlike the nullable holders in this package, a missing field makes fromJson
 * fail.
 */
package adapters

import app.graphql4.InfoList
import app.graphql4.RevokePushConsentData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object SingleObjectAdapter2 : Adapter<RevokePushConsentData> {

  private val RESPONSE_NAMES: List<String> = listOf(
    StringDecoder3.decrypt("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RevokePushConsentData {
    var revokePushConsent: InfoList? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() wraps ItemListAdapter so that it reads a nested object; the result is not wrapped
        // in nullable(), so the value here must be an object.
        0 -> revokePushConsent = ItemListAdapter.obj().fromJson(
          reader,
          customScalarAdapters
        )
        else -> break
      }
    }
    // The !! throws a NullPointerException when the response never contained the field.
    return RevokePushConsentData(
      revokePushConsent = revokePushConsent!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RevokePushConsentData,
  ) {
    writer.name(
      StringDecoder3.decrypt("")
    )
    // The caller opens and closes the enclosing object; this method adds only the field name and
    // the nested object.
    ItemListAdapter.obj()
      .toJson(writer, customScalarAdapters, value.revokePushConsent)
  }
}
