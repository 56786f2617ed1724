/*
 * Maps a one-field text value to and from JSON under a single key built from a fixed table entry.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object SingleStringAdapter : Adapter<TextValue> {
  private val selectNames = listOf(StringDecoder.decode(StringTable.lookup(7790)))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextValue {
    var text: String? = null
    while (true) {
      // Only index 0 sets the text; any other result ends the loop, and if the key never appeared
      // the !! throws a NullPointerException.
      when (reader.selectName(selectNames)) {
         0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
         else -> return TextValue(text!!)
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextValue) {
    // Writes the same table entry as the read side, so the output uses the key that fromJson looks
    // for.
    writer.name(StringDecoder.decode(StringTable.lookup(7790))); StringAdapter.toJson(writer, customScalarAdapters, value.text)
  }
}
