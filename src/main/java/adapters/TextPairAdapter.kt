/*
 * Converts a MessageItem to and from a JSON object with two required string fields, reading them
 * by index and writing them back in the same order.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.MessageItem

object TextPairAdapter : Adapter<MessageItem> {
  /**
   * Index 0 fills typename and index 1 fills message, so the list order must stay aligned with the
   * when branches.
   */
  private val FIELD_NAMES = listOf(decrypt(""), decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessageItem {
    var typename: String? = null
    var message: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If either field was never seen, !! throws NullPointerException instead of building a partial
    // MessageItem.
    return MessageItem(
      __typename = typename!!,
      message = message!!
    )
  }

  /**
   * Writes typename first and message second, matching the order of FIELD_NAMES.
   */
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MessageItem) {
    writer.name(decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name(decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MessageItem) {
    writeValue(writer, customScalarAdapters, value)
  }

  const val SIZE = 8
}
