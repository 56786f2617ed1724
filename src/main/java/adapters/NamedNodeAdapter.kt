/*
 * Maps a TopEntriesGroup to a JSON object with a required name string and an optional nested
 * topEntries object. The nested object goes through NodeAdapter wrapped by obj(true) and
 * nullable(). A JSON null gives a null topEntries, and a present object is buffered before
 * NodeAdapter reads it.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.LeaderboardPage2
import app.graphql4.TopEntriesGroup
import unnamed.StringTable

public object NamedNodeAdapter : Adapter<TopEntriesGroup> {
  private val FIELD_NAMES: List<String> = listOf(StringCodec.decode(StringTable.get(7764)),
      StringCodec.decode(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopEntriesGroup {
    var name: String? = null
    var topEntries: LeaderboardPage2? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // Buffering matters here because NodeAdapter calls rewind to read the nested object a
        // second time for its fragment.
        1 -> topEntries = NodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing name throws NullPointerException, while a missing topEntries field just leaves
    // topEntries null.
    return TopEntriesGroup(name = name!!, topEntries = topEntries)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: TopEntriesGroup) {
    writer.name(StringCodec.decode(StringTable.get(7764)))
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name(StringCodec.decode(""))
    NodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.topEntries)
  }
}
