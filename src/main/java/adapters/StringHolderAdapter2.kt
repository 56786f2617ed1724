/*
 * Maps a StatusMessage to and from a JSON object whose one field is a required string message.
 */
package adapters

import app.graphql4.StatusMessage
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringHolderAdapter2 : Adapter<StatusMessage> {
  private val RESPONSE_NAMES: List<String> = listOf(
    StringDecoder3.decrypt("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StatusMessage {
    var message: String? = null
    // Unknown fields are skipped, and the loop ends when selectName returns -1 at the end of the
    // object.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // message!! throws a NullPointerException if the field never appeared, so the field is
    // mandatory.
    return StatusMessage(
      message = message!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StatusMessage,
  ) {
    writer.name(
      StringDecoder3.decrypt("")
    )
    // Only this one field is written; the caller opens and closes the surrounding object.
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
