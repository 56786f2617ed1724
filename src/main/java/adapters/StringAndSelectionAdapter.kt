/*
 * Reads and writes PinotGamesPageFragmentRef, pairing a required typename with a fragment that
 * RecordAdapter reads from the same JSON object. ConditionalSelectionAdapter calls fromJson only
 * after checking the type condition. The reader must allow rewinding, because the object is
 * scanned twice: once here for the typename and once by RecordAdapter.
 */
package adapters

import app.graphql4.PinotGamesPageFragmentRef
import app.graphql5.RecordAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringAndSelectionAdapter : Adapter<PinotGamesPageFragmentRef> {
  private val RESPONSE_NAMES: List<String> = listOf(
    StringDecoder3.decrypt("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotGamesPageFragmentRef {
    var __typename: String? = null
    // Fields other than the typename are skipped in this pass and left for RecordAdapter to
    // re-read.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a typename the object cannot be identified, so an IllegalStateException is thrown.
    if (__typename == null) {
      throw IllegalStateException(
        StringDecoder3.decrypt("").toString()
      )
    }
    // The fragment reads its fields from the start of the same object
    reader.rewind()
    // Because the reader was rewound, RecordAdapter sees the object from its first field.
    val fragment = RecordAdapter.fromJson(reader, customScalarAdapters)
    return PinotGamesPageFragmentRef(
      __typename = __typename,
      pinotDefaultGamesSdkPageFragment = fragment,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PinotGamesPageFragmentRef,
  ) {
    writer.name(
      StringDecoder3.decrypt("")
    )
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // RecordAdapter writes its fields into the same object, after the typename, with no name of
    // its own.
    RecordAdapter.toJson(writer, customScalarAdapters, value.pinotDefaultGamesSdkPageFragment)
  }
}
