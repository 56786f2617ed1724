/*
 * Converts an SsoTokenResult to and from JSON by reading the type name first and then letting up
 * to two other adapters re-read the same object for their parts. fromJson scans for the name
 * field, then rewinds before each conditional read so every branch starts at the object's
 * beginning. toJson writes the type name, then lets each non-null branch add its fields to the
 * same object. No beginObject or endObject is called here, so the caller opens and closes the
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
import app.graphql4.ReasonHolder
import app.graphql4.SsoToken
import app.graphql4.SsoTokenResult
import unnamed.StringTable

object ConditionalPairAdapter2 : Adapter<SsoTokenResult> {
   public const val VERSION: Int = 8

  private val FIELD_NAMES: List<String> = listOf(StringDecoder3.decrypt(""))

  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SsoTokenResult {
    var onSsoTokenRenewed: SsoToken? = null
    var onSsoTokenNotRenewed: ReasonHolder? = null
    var __typename: String? = null
    while(true) {
      // selectName gives the index of the next listed name and a value outside this `when` once
      // none is left, which ends the loop.
      when(reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both branch checks below need the type name, so a missing one fails here rather than
    // yielding an empty result.
    if (__typename == null) {
      throw IllegalStateException(StringDecoder3.decrypt("").toString())
    }
    // The scan has already consumed part of the object; rewinding lets the branch adapter read it
    // from the start.
    reader.rewind()
    // Each check stands alone, so zero, one or both branch fields can be filled; unmatched ones
    // stay null.
    if(possibleTypes(StringDecoder3.decrypt(StringTable.lookup(7779))).evaluate(customScalarAdapters.variables(), __typename)) {
      onSsoTokenRenewed = StringValueAdapter2.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    if(possibleTypes(StringDecoder3.decrypt(StringTable.lookup(7780))).evaluate(customScalarAdapters.variables(), __typename)) {
      onSsoTokenNotRenewed = OptionalChildAdapter.fromJson(reader, customScalarAdapters)
    }
    return SsoTokenResult(
      __typename = __typename,
      onSSOTokenRenewed = onSsoTokenRenewed,
      onSSOTokenNotRenewed = onSsoTokenNotRenewed
    )
  }

  override  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SsoTokenResult,
  ) {
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Branch adapters write no name of their own, so their fields sit beside the type name in one
    // flat object.
    if(value.onSSOTokenRenewed != null) {
      StringValueAdapter2.toJson(writer, customScalarAdapters,
          value.onSSOTokenRenewed)
    }
    if(value.onSSOTokenNotRenewed != null) {
      OptionalChildAdapter.toJson(writer, customScalarAdapters,
          value.onSSOTokenNotRenewed)
    }
  }
}
