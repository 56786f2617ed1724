/*
 * Maps AlertItem2 to a JSON object holding a required type-name string and an optional nested
 * alert object read through AlertFragmentAdapter2. toJson writes the two keys in the same order as
 * FIELD_NAMES.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.AlertItem
import app.graphql4.AlertItem2

object StringAndObjectAdapter2 : Adapter<AlertItem2> {
  private val FIELD_NAMES = listOf(TypedItemAdapter.decrypt(""), TypedItemAdapter.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertItem2 {
    var typename: String? = null
    var alert: AlertItem? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the whole nested object before AlertFragmentAdapter2 reads it, and
        // nullable() lets a JSON null produce a null alert.
        1 -> alert = AlertFragmentAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // typename!! throws NullPointerException when the type-name field was absent, while a missing
    // alert is allowed.
    return AlertItem2(
      __typename = typename!!,
      alert = alert)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertItem2) {
    writer.name(TypedItemAdapter.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name(TypedItemAdapter.decrypt(""))
    AlertFragmentAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
  }
}
