/*
 * Converts an ErrorResult to and from JSON with three fields: an enum cause, an optional nested
 * message object and the __typename string. cause is read as a string by JsonReadHelper.readString
 * and mapped with AlphaEnumValue's fromRawValue. message goes through OptionalStringAdapter,
 * wrapped with obj() and nullable().
 */
package adapters

import app.graphql.AlphaEnumValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.ErrorResult
import app.graphql4.NameData

internal object TypedLinkAdapter : Adapter<ErrorResult> {
      private val NAMES: List<String> = listOf(
    StringDecoder3.decrypt(""), 
    StringDecoder3.decrypt(""), 
    StringDecoder3.decrypt(""), 
  )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorResult {
    var cause: AlphaEnumValue? = null
    var message: NameData? = null
    var typename: String? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> cause = AlphaEnumValue.Companion.fromRawValue(JsonReadHelper.readString(reader, StringDecoder3.decrypt(""), customScalarAdapters, StringDecoder3.decrypt("")))
        1 -> message = OptionalStringAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // cause and __typename are required and throw through !! when absent; message may be null.
    return ErrorResult(
      cause = cause!!,
      message = message,
      __typename = typename!!
    )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ErrorResult) {
    writer.name(StringDecoder3.decrypt(""))
    // The written string comes from the enum's value property, while reading uses fromRawValue, so
    // the two must agree for a value to read back as the same enum.
    writer.value(value.cause.value)
    writer.name(StringDecoder3.decrypt(""))
    OptionalStringAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.message)
    writer.name(StringDecoder3.decrypt(""))
    // __typename is written last, matching its position 2 in NAMES.
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      }

}
