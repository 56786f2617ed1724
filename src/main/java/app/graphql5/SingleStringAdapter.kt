package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object SingleStringAdapter : Adapter<TextString> {
  private val selectNames = listOf(StringDecoder.decode(StringTable.lookup(7790)))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextString {
    var text: String? = null
    while (true) {
      when (reader.selectName(selectNames)) {
         0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
         else -> return TextString(text!!)
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextString) {
    writer.name(StringDecoder.decode(StringTable.lookup(7790))); StringAdapter.toJson(writer, customScalarAdapters, value.text)
  }
}
