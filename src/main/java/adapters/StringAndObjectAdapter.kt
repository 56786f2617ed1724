/*
 * Handles AlertHolder, which pairs a required type name with an optional alert object. Both
 * directions use AlertFragmentAdapter through obj(true).nullable(), so the alert is buffered
 * before decoding and a JSON null maps to a null alert.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.AlertFieldsData
import app.graphql4.AlertHolder

object StringAndObjectAdapter : Adapter<AlertHolder> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AlertHolder {
    var typename: String? = null
    var alert: AlertFieldsData? = null
    while (true) {
      // The indexes 0 and 1 follow the order of RESPONSE_NAMES; reordering that list without
      // changing these branches would store fields in the wrong variables.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> alert =
            AlertFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AlertHolder(
    	__typename = typename!!,
    	alert = alert
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AlertHolder,
  ) {
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name(StringDecoder3.decrypt(""))
    AlertFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
  }

  private val RESPONSE_NAMES: List<String> = listOf<String>(
    StringDecoder3.decrypt(""),
    StringDecoder3.decrypt(""),
  )
}
