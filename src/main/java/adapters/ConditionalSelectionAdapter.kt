/*
 * Reads and writes a PinotGamesPageRef, whose shape depends on the runtime type named in the
 * response. fromJson first scans the object for the typename and fails if it is absent. It then
 * rewinds the reader and lets StringAndSelectionAdapter read the same object when the type
 * condition holds. toJson writes the typename and then passes the optional fragment to the same
 * adapter.
 */
package adapters

import app.graphql4.PinotGamesPageRef
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ConditionalSelectionAdapter : Adapter<PinotGamesPageRef> {
  private val RESPONSE_NAMES: List<String> = listOf(
    StringDecoder3.decrypt("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotGamesPageRef {
    var __typename: String? = null
    // selectName yields 0 for the one listed name and -1 once the object has no more names, which
    // ends the loop; other names are skipped.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing typename stops parsing, since the type condition below cannot be evaluated without
    // it.
    if (__typename == null) {
      throw IllegalStateException(
        StringDecoder3.decrypt("").toString()
      )
    }
    // Rewinding returns to the start of the object, so the fragment adapter can re-read fields the
    // loop above already consumed or skipped; the reader must support rewinding.
    reader.rewind()
    // The inline fragment is only read when the typename matches its possible types
    val pinotGamesPage = if (possibleTypes(StringDecoder3.decrypt(""))
          .evaluate(customScalarAdapters.variables(), __typename))
        StringAndSelectionAdapter.fromJson(reader, customScalarAdapters) else null
    return PinotGamesPageRef(
      __typename = __typename,
      onPinotDefaultGamesSdkPage = pinotGamesPage,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PinotGamesPageRef,
  ) {
    writer.name(
      StringDecoder3.decrypt("")
    )
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // A null fragment writes nothing, so output for a non-matching type carries only the typename.
    if (value.onPinotDefaultGamesSdkPage != null) {
      StringAndSelectionAdapter.toJson(writer, customScalarAdapters, value.onPinotDefaultGamesSdkPage)
    }
  }
}
