/*
 * Decodes the result of resetting a preferred language, where the concrete type name decides which
 * of two fragments is filled. fromJson scans for the type name, then rewinds and tests it against
 * two possibleTypes conditions. It reads a success fragment through ValueAdapter and an error
 * fragment through OptionalStringAdapter3 for each condition that holds. toJson writes the type
 * name and then each non-null fragment into the same object.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql4.ErrorInfo
import app.graphql4.LanguagePreference
import app.graphql4.ResetLanguageResult

object TypedFragmentsAdapter : Adapter<ResetLanguageResult> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ResetLanguageResult {
    var success: LanguagePreference? = null
    var error: ErrorInfo? = null
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    check(typename != null) {
      StringDecoder3.decrypt("")
    }
    // Each condition gets its own rewind, because the preceding fragment read may have moved the
    // reader.
    reader.rewind()
    // evaluate compares the type name with the listed possible types using the operation
    // variables; if neither condition matches, both fragments stay null.
    if (possibleTypes(StringDecoder3.decrypt("")).evaluate(customScalarAdapters.variables(), typename)) {
      success = ValueAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    if (possibleTypes(StringDecoder3.decrypt("")).evaluate(customScalarAdapters.variables(), typename)) {
      error = OptionalStringAdapter3.fromJson(reader, customScalarAdapters)
    }
    return ResetLanguageResult(
    	__typename = typename,
    	onNGPPlayer_ResetPreferredLanguageSuccess = success,
    	onNGPPlayer_ResetPreferredLanguageError = error
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ResetLanguageResult,
  ) {
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onNGPPlayer_ResetPreferredLanguageSuccess != null) {
      ValueAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayer_ResetPreferredLanguageSuccess)
    }
    if (value.onNGPPlayer_ResetPreferredLanguageError != null) {
      OptionalStringAdapter3.toJson(writer, customScalarAdapters, value.onNGPPlayer_ResetPreferredLanguageError)
    }
  }

  private val RESPONSE_NAMES: List<String> = listOf<String>(
    StringDecoder3.decrypt(""),
  )
}
