/*
 * Converts the result of setting a handle, which the GraphQL type name selects among up to four
 * fragment shapes, between JSON and UpiSetHandleResult. Reading first pulls the type name. Then,
 * for each of four fragments in turn, it rewinds to the start of the object and lets that
 * fragment's adapter read it if the type name is listed for it. Each fragment gets a fresh pass,
 * so one object can fill several fragments when its type name appears in more than one list.
 * Writing emits the type name and then each non-null fragment into the same object.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql4.UpiSetHandleResult

object QuadConditionalAdapter : Adapter<UpiSetHandleResult> {
  private val RESPONSE_NAMES = listOf("".decrypt())
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleResult {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Reading fails with IllegalStateException when the type name is absent, because all four
    // fragment choices depend on it.
    check(typename != null) {
      "".decrypt()
    }
    // A rewind before each fragment is required because each fragment adapter consumes the object
    // up to its end; without it the next adapter would start past the fields it needs.
    reader.rewind()
    val handleSetSuccess = if (possibleTypes("".decrypt()).evaluate(customScalarAdapters.variables(), typename)) {
      OptionalPayloadWrapperAdapter.fromJson(reader, customScalarAdapters)
    } else {null}
    reader.rewind()
    val validationError = if (possibleTypes("".decrypt()).evaluate(customScalarAdapters.variables(), typename)) {
      TaggedValueAdapter.fromJson(reader, customScalarAdapters)
    } else {null}
    reader.rewind()
    val moderationError = if (possibleTypes("".decrypt()).evaluate(customScalarAdapters.variables(), typename)) {
      StringAndObjectAdapter.fromJson(reader, customScalarAdapters)
    } else {null}
    reader.rewind()
    val unavailableError = if (possibleTypes("".decrypt()).evaluate(customScalarAdapters.variables(), typename)) {
      StringAndObjectAdapter2.fromJson(reader, customScalarAdapters)
    } else {null}
    // Fragments whose type test failed stay null, so callers can tell the outcome by checking
    // which fragment fields are set.
    return UpiSetHandleResult(typename,
        handleSetSuccess,
        validationError,
        moderationError,
        unavailableError)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpiSetHandleResult,
  ) {
    writer.name("".decrypt())
    StringAdapter.toJson(writer, customScalarAdapters, value.getTypename())
    // Fragments are written in the same order they are read, and null ones add nothing to the
    // object.
    value.getHandleSetSuccess()?.let {
          OptionalPayloadWrapperAdapter.toJson(writer,
              customScalarAdapters, it)
        }
    value.getValidationError()?.let { TaggedValueAdapter.toJson(writer, customScalarAdapters, it) }
    value.getModerationError()?.let { StringAndObjectAdapter.toJson(writer, customScalarAdapters, it) }
    value.getUnavailableError()?.let { StringAndObjectAdapter2.toJson(writer, customScalarAdapters, it) }
  }
}
