/*
 * Converts a PlayerEntries between JSON and objects. It holds a required name string and a
 * nullable playerCentricEntries object that ConditionalFragmentAdapter2 reads from a buffered
 * copy. fromJson fills the two locals by key index until selectName returns anything but 0 or 1.
 * toJson writes the keys in the same order.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.LeaderboardEntriesItem
import app.graphql4.PlayerEntries
import unnamed.StringTable

object StringAndRefAdapter : Adapter<PlayerEntries> {
  private val FIELD_NAMES = listOf(StringDecoder3.decrypt(StringTable.entry(7764)),
      StringDecoder3.decrypt(""))

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): PlayerEntries {
    var name: String? = null
    var playerCentricEntries: LeaderboardEntriesItem? = null
    while (true) {
      // Index 0 is the name key and index 1 the entries key, following the order of FIELD_NAMES.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 ->
            playerCentricEntries =
                ConditionalFragmentAdapter2.obj(true).nullable().fromJson(reader,
                    customScalarAdapters)
        else -> break
      }
    }
    // A missing name makes !! throw NullPointerException, while missing entries just stay null.
    return PlayerEntries(name!!, playerCentricEntries)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlayerEntries,
  ) {
    writer.name(StringDecoder3.decrypt(StringTable.entry(7764)))
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name(StringDecoder3.decrypt(""))
    ConditionalFragmentAdapter2.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.playerCentricEntries)
  }
}
