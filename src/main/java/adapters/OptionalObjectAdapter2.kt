/*
 * Reads and writes PreviousOccurrenceData, a wrapper around one nullable object field that
 * ConditionalFieldAdapter2 decodes.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.LeaderboardItem
import app.graphql4.PreviousOccurrenceData

object OptionalObjectAdapter2 : Adapter<PreviousOccurrenceData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PreviousOccurrenceData {
    // Stays null both when the field is absent and when it holds JSON null.
    var previousOccurrence: LeaderboardItem? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object so ConditionalFieldAdapter2 can rewind over it, and
        // nullable() returns null for a JSON null instead of calling the inner adapter.
        0 -> previousOccurrence =
            ConditionalFieldAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PreviousOccurrenceData(
    	previousOccurrence = previousOccurrence
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PreviousOccurrenceData,
  ) {
    writer.name(StringDecoder3.decrypt(""))
    ConditionalFieldAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.getPreviousOccurrence())
  }

  private val RESPONSE_NAMES: List<String> = listOf<String>(
    StringDecoder3.decrypt(""),
  )
}
