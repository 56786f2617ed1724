/*
 * Converts a FailureDetail to and from JSON. cause is read as a string through
 * JsonReadHelper.readString and turned into a CommentType by fromRawValue. localizedString is an
 * optional nested object read by NullableValueAdapter through obj() and nullable(). toJson writes
 * the enum's rawValue straight to the writer, without going through an adapter.
 */
package adapters

import app.graphql.CommentType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.FailureDetail
import app.graphql4.TokenValue

internal object PageRefAdapter : Adapter<FailureDetail> {
      /**
       * Position 0 selects cause and position 1 selects localizedString in fromJson.
       */
      private val NAMES: List<String> = listOf(
    StringDecoder3.decrypt(""), 
    StringDecoder3.decrypt(""), 
  )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FailureDetail {
    var cause: CommentType? = null
    var localizedString: TokenValue? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> cause = CommentType.fromRawValue(JsonReadHelper.readString(reader, StringDecoder3.decrypt(""), customScalarAdapters, StringDecoder3.decrypt("")))
        1 -> localizedString = NullableValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // cause is required and throws through !! if the field was absent; localizedString may be
    // null.
    return FailureDetail(
      cause = cause!!,
      localizedString = localizedString
    )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FailureDetail) {
    writer.name(StringDecoder3.decrypt(""))
    writer.value(value.cause.rawValue)
    writer.name(StringDecoder3.decrypt(""))
    NullableValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
      }

}
