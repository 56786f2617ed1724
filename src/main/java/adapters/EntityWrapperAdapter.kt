/*
 * Converts between a JSON object with one known key and an AlertWrapper2 holding an optional
 * AlertWrapper. fromJson keeps the key's value in a local and builds the result once no more keys
 * match, and toJson writes that same key followed by the nested object.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.AlertWrapper
import app.graphql4.AlertWrapper2

object EntityWrapperAdapter : Adapter<AlertWrapper2> {
  private val FIELD_NAMES: List<String> = listOf(
    StringDecoder3.decrypt("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertWrapper2 {
    var sponsorLabel: AlertWrapper? = null
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        // obj(true) reads the nested object in buffered form, and nullable() turns a JSON null
        // into a null alert instead of failing.
        0 -> sponsorLabel = AlertWrapperAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AlertWrapper2(sponsorLabel)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertWrapper2) {
    writer.name(StringDecoder3.decrypt(""))
    AlertWrapperAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
  }
}
