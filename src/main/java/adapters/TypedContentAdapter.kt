/*
 * Converts a UpiHandleResult to and from the JSON object of a field whose type varies. It first
 * reads only the typename, then rewinds so that OptionalMetaHolderAdapter and EntityWrapperAdapter
 * can each read the whole object again, each only when its type condition holds for that typename.
 * Writing puts the typename and the fields of any present fragment into one object that the caller
 * opens and closes.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql4.UpiHandleResult

object TypedContentAdapter : Adapter<UpiHandleResult> {
  private val FIELD_NAMES = listOf(decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleResult {
    var typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The type conditions below need the typename, so reading fails here if the object never
    // supplied it.
    if (typename == null) {
      throw IllegalStateException(decrypt("").toString())
    }

    // Each fragment re-reads the same object if its type condition matches the typename
    reader.rewind()
    // When the typename meets only this condition, the result holds this fragment and null for
    // onUPIHandleUnavailableError.
    val onUPIHandleAvailable = if (possibleTypes(decrypt("")).evaluate(customScalarAdapters.variables(),
        typename)) {
      OptionalMetaHolderAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    // Needed because the first fragment adapter, when it ran, left the reader past the fields it
    // consumed.
    reader.rewind()
    val onUPIHandleUnavailableError = if (possibleTypes(decrypt("")).evaluate(
        customScalarAdapters.variables(), typename)) {
      EntityWrapperAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return UpiHandleResult(typename, onUPIHandleAvailable, onUPIHandleUnavailableError)
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiHandleResult) {
    writer.name(decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Fragments are written only when non-null; when both are set, both write their fields into
    // the same object.
    if (value.onUPIHandleAvailable != null) {
      OptionalMetaHolderAdapter.toJson(writer, customScalarAdapters, value.onUPIHandleAvailable)
    }
    if (value.onUPIHandleUnavailableError != null) {
      EntityWrapperAdapter.toJson(writer, customScalarAdapters, value.onUPIHandleUnavailableError)
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiHandleResult) {
    writeValue(writer, customScalarAdapters, value)
  }

  const val SIZE = 8
}
