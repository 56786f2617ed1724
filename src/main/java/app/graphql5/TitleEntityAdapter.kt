package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object TitleEntityAdapter : Adapter<TitleEntity> {
  private val selectNames = listOf(StringDecoder.decode(""), StringDecoder.decode(StringTable.lookup(7789)))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TitleEntity {
    var title: String? = null; var subtitle: String? = null
    while (true) {
      when (reader.selectName(selectNames)) {
         0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
         1 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
         else -> return TitleEntity(title!!, subtitle)
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TitleEntity) {
    writer.name(StringDecoder.decode("")); StringAdapter.toJson(writer, customScalarAdapters, value.title); writer.name(StringDecoder.decode(StringTable.lookup(7789))); NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
  }
}
