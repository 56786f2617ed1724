/*
 * Wraps the single optional field of SsoLoginData. Its value is a nested object read and written
 * by ItemAdapter, and a JSON null or an absent field leaves ngpSSOLogin null.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.SsoLoginData
import app.graphql4.SsoLoginResult

public object OptionalLinkAdapter : Adapter<SsoLoginData> {
  private val FIELD_NAMES: List<String> = listOf(StringCodec.decode(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SsoLoginData {
    var ssoLogin: SsoLoginResult? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj(true) buffers the nested object before ItemAdapter reads it, and nullable() maps a
        // JSON null to null without calling ItemAdapter.
        0 -> ssoLogin = ItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SsoLoginData(ngpSSOLogin = ssoLogin)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SsoLoginData) {
    writer.name(StringCodec.decode(""))
    ItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpSSOLogin)
  }
}
