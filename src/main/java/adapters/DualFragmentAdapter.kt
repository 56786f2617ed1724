/*
 * Converts a logout result between JSON and LogoutResult, where the typename decides which of two
 * fragments gets parsed. The success fragment is read by TextPairAdapter and the failure fragment
 * by StringPairAdapter. fromJson reads the typename, then rewinds before each fragment so each one
 * starts from the object's beginning. A fragment whose possibleTypes check fails stays null.
 * toJson writes the typename first and then each fragment that is not null.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql4.LogoutResult
import app.graphql4.MessageItem
import app.graphql4.ReasonField

internal object DualFragmentAdapter : Adapter<LogoutResult> {
  private val FIELD_NAMES = listOf(StringDecoder.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogoutResult {
    var __typename: String? = null
    var onLogoutSuccess: MessageItem? = null
    var onLogoutFailure: ReasonField? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Neither fragment check can run without a typename, so parsing stops here with
    // IllegalStateException.
    check(__typename != null) { StringDecoder.decrypt("") }

    // Each fragment is read again from the start of the same object
    reader.rewind()
    if (possibleTypes(StringDecoder.decrypt("")).evaluate(customScalarAdapters.variables(), __typename)) {
      onLogoutSuccess = TextPairAdapter.fromJson(reader, customScalarAdapters)
    }

    // The success fragment read may have moved the reader forward, so it is rewound again before
    // the failure check.
    reader.rewind()
    // The two checks are independent. A typename matching both condition lists fills both
    // fragments, and one matching neither leaves both null.
    if (possibleTypes(StringDecoder.decrypt("")).evaluate(customScalarAdapters.variables(), __typename)) {
      onLogoutFailure = StringPairAdapter.fromJson(reader, customScalarAdapters)
    }

    return LogoutResult(__typename, onNGPLogoutSuccess = onLogoutSuccess, onNGPLogoutFailure = onLogoutFailure)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogoutResult) {
    writer.name(StringDecoder.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    if(value.onNGPLogoutSuccess != null) {
      // Each fragment is written only when present, after the typename, with no field name of its
      // own.
      TextPairAdapter.writeValue(writer, customScalarAdapters, value.onNGPLogoutSuccess)
    }

    if(value.onNGPLogoutFailure != null) {
      StringPairAdapter.toJson(writer, customScalarAdapters, value.onNGPLogoutFailure)
    }
  }
}
