package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.LeaderboardEntryWrapper
import app.graphql4.PlayerEntryData
import unnamed.StringTable

object StringAndLinkAdapter : Adapter<PlayerEntryData> {
  private val FIELD_NAMES = listOf(StringDecoder3.decrypt(StringTable.entry(7764)),
      StringDecoder3.decrypt(""))

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): PlayerEntryData {
    var name: String? = null
    var currentPlayerEntry: LeaderboardEntryWrapper? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 ->
            currentPlayerEntry =
                Adapters._nullable(Adapters._obj(LeaderboardEntryAdapter, true)).fromJson(reader,
                    customScalarAdapters)
        else -> break
      }
    }
    return PlayerEntryData(name!!, currentPlayerEntry)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlayerEntryData,
  ) {
    writer.name(StringDecoder3.decrypt(StringTable.entry(7764)))
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name(StringDecoder3.decrypt(""))
    Adapters._nullable(Adapters._obj(LeaderboardEntryAdapter, true)).toJson(writer,
        customScalarAdapters, value.currentPlayerEntry)
  }
}
