/*
 * Maps an object holding a single nullable previous-occurrence field to PreviousOccurrenceData2
 * and back, passing that field's nested object to TypeConditionalAdapter. If the field is missing
 * from the JSON, the result holds null.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.PreviousOccurrence
import app.graphql4.PreviousOccurrenceData2

object ListItemAdapter : Adapter<PreviousOccurrenceData2> {
  private val RESPONSE_NAMES = listOf("".decrypt())
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrenceData2 {
    var previousOccurrence: PreviousOccurrence? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // With obj(true), the nested object is buffered before TypeConditionalAdapter reads it, so
        // an inner adapter that calls rewind can read it more than once.
        0 -> previousOccurrence = TypeConditionalAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PreviousOccurrenceData2(previousOccurrence)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PreviousOccurrenceData2,
  ) {
    writer.name("".decrypt())
    // The field name is always written; a null value becomes a JSON null rather than an omitted
    // field.
    TypeConditionalAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
  }
}
