/*
 * Converts the result of saving a preferred language between JSON and SavePreferredLanguageResult.
 * The GraphQL type name decides which of three fragments (success, invalid-input error, save
 * error) are filled. Reading takes the type name first, then rewinds and offers the whole object
 * to each fragment adapter in turn. A fragment is filled only when the type name is in that
 * fragment's list and stays null otherwise. Writing emits the type name and every non-null
 * fragment into the same object.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql4.SavePreferredLanguageResult

object TripleConditionalAdapter : Adapter<SavePreferredLanguageResult> {
  private val RESPONSE_NAMES = listOf("".decrypt())
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavePreferredLanguageResult {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An object without a type name cannot be matched to any fragment, so an IllegalStateException
    // is raised.
    check(typename != null) {
      "".decrypt()
    }
    // Each fragment read starts with a rewind because the previous read has consumed the object;
    // skipping one would hand the next adapter an exhausted reader.
    reader.rewind()
    val savePreferredLanguageSuccess = if (possibleTypes("".decrypt()).evaluate(customScalarAdapters.variables(), typename)) {
      StringValueAdapter3.fromJson(reader, customScalarAdapters)
    } else {null}
    reader.rewind()
    val invalidError = if (possibleTypes("".decrypt()).evaluate(customScalarAdapters.variables(), typename)) {
      NullableStringValueAdapter3.fromJson(reader, customScalarAdapters)
    } else {null}
    reader.rewind()
    // If the type name matches none of the three lists, the result carries only the type name with
    // all fragments null.
    val saveError = if (possibleTypes("".decrypt()).evaluate(customScalarAdapters.variables(), typename)) {
      NullableStringHolderAdapter3.fromJson(reader, customScalarAdapters)
    } else {null}
    return SavePreferredLanguageResult(typename,
        savePreferredLanguageSuccess,
        invalidError,
        saveError)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SavePreferredLanguageResult,
  ) {
    writer.name("".decrypt())
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Fragments are written in read order, and their fields join the type name at the same object
    // level.
    value.onNGPPlayer_SavePreferredLanguageSuccess?.let {
          StringValueAdapter3.toJson(writer,
              customScalarAdapters, it)
        }
    value.onNGPPlayer_PreferredLanguageInvalidError?.let {
          NullableStringValueAdapter3.toJson(writer,
              customScalarAdapters, it)
        }
    value.onNGPPlayer_SavePreferredLanguageError?.let { NullableStringHolderAdapter3.toJson(writer, customScalarAdapters, it) }
  }
}
