/*
 * Converts a JSON object with two required string keys to and from ReasonField, matching keys by
 * their index in FIELD_NAMES.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.ReasonField

object StringPairAdapter : Adapter<ReasonField> {
  private val FIELD_NAMES: List<String> = listOf(
    StringDecoder3.decrypt(""), StringDecoder3.decrypt("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReasonField {
    var __typename: String? = null
    var token: String? = null
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If either key is missing from the input, its !! throws NullPointerException. The first is
    // checked first, so a missing first key fails before the second is looked at.
    return ReasonField(__typename!!, token!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReasonField) {
    // toJson writes the two keys in list order, and the second takes its value from the reason
    // property.
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.reason)
  }
}
