/*
 * Converts a PlayerSlot to and from a JSON object with two fields: a required string name and an
 * optional nested entry. The entry goes through ConditionalFragmentAdapter wrapped by obj(true)
 * and nullable(), so a JSON null becomes a null currentPlayerEntry and an object is handled as a
 * nested object. writeValue writes the same two names that fromJson selects, in the same order.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.LeaderboardEntryData
import app.graphql4.PlayerSlot
import unnamed.StringTable

object NamedOptionalObjectAdapter : Adapter<PlayerSlot> {
  /**
   * Index 0 fills name and index 1 fills the entry, so this order must match the when branches
   * below.
   */
  private val FIELD_NAMES = listOf(decrypt(StringTable.getString(7764)), decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerSlot {
    var name: String? = null
    var entry: LeaderboardEntryData? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> entry = ConditionalFragmentAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // name!! throws NullPointerException if the name field never appeared, while an absent entry
    // just stays null.
    return PlayerSlot(
      name = name!!,
      currentPlayerEntry = entry
    )
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PlayerSlot) {
    writer.name(decrypt(StringTable.getString(7764)))
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name(decrypt(""))
    ConditionalFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentPlayerEntry)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PlayerSlot) {
    writeValue(writer, customScalarAdapters, value)
  }

  const val SIZE = 8
}
