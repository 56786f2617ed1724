/*
 * Reads and writes a HandleSuggestionResult, an object whose concrete kind is chosen by its type
 * name. fromJson finds that name, then for each of three possible types rewinds the reader and, if
 * the name matches, lets the matching adapter parse the whole object again. The three results go
 * into separate nullable fields, so a caller tells the outcome by which field is set. toJson
 * reverses this by writing the type name and then the fields of each non-null branch into the same
 * object.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql4.HandleSuggestionResult
import app.graphql4.MessageHolder
import app.graphql4.RetryToken
import app.graphql4.StatusMessage

object ConditionalTripleAdapter : Adapter<HandleSuggestionResult> {
   public const val VERSION: Int = 8

  private val FIELD_NAMES: List<String> = listOf(StringDecoder3.decrypt(""))

  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HandleSuggestionResult {
    var suggestedHandle: RetryToken? = null
    var handleSuggestionsPoolExhaustedError: StatusMessage? = null
    var suggestHandleThrottledError: MessageHolder? = null
    var __typename: String? = null
    while(true) {
      // Only the first listed name is looked for; selectName skips other fields and the loop ends
      // once no listed name is left.
      when(reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The type decides every branch below, so an object without it is rejected with an
    // IllegalStateException.
    if (__typename == null) {
      throw IllegalStateException(StringDecoder3.decrypt("").toString())
    }
    // Rewinding before each branch is needed because the previous read, whether the name scan or a
    // branch adapter, has moved the reader forward.
    reader.rewind()
    // evaluate tests the type name against this possible-type set using the operation's variables;
    // a false result leaves the field null.
    if(possibleTypes(StringDecoder3.decrypt("")).evaluate(customScalarAdapters.variables(), __typename)) {
      suggestedHandle = NamedCountAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    if(possibleTypes(StringDecoder3.decrypt("")).evaluate(customScalarAdapters.variables(), __typename)) {
      handleSuggestionsPoolExhaustedError = StringHolderAdapter2.fromJson(reader,
          customScalarAdapters)
    }
    // This third rewind matters even when the second branch did not run, since skipping it would
    // only be safe if nothing had read past the start.
    reader.rewind()
    if(possibleTypes(StringDecoder3.decrypt("")).evaluate(customScalarAdapters.variables(), __typename)) {
      suggestHandleThrottledError = StringValueAdapter4.fromJson(reader, customScalarAdapters)
    }
    // Zero, one or more branch fields may be non-null, depending on how many possible-type checks
    // matched.
    return HandleSuggestionResult(
      __typename = __typename,
      onNGPPlayer_SuggestedHandle = suggestedHandle,
      onNGPPlayer_HandleSuggestionsPoolExhaustedError = handleSuggestionsPoolExhaustedError,
      onNGPPlayer_SuggestHandleThottledError = suggestHandleThrottledError
    )
  }

  override  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HandleSuggestionResult,
  ) {
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Only set branches are written, and without a field name, so the output stays one flat object
    // holding the type name and that branch's fields.
    if(value.onNGPPlayer_SuggestedHandle != null) {
      NamedCountAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayer_SuggestedHandle)
    }
    if(value.onNGPPlayer_HandleSuggestionsPoolExhaustedError != null) {
      StringHolderAdapter2.toJson(writer, customScalarAdapters,
          value.onNGPPlayer_HandleSuggestionsPoolExhaustedError)
    }
    if(value.onNGPPlayer_SuggestHandleThottledError != null) {
      StringValueAdapter4.toJson(writer, customScalarAdapters, value.onNGPPlayer_SuggestHandleThottledError)
    }
  }
}
