/*
 * Reads an item whose single fragment applies only to certain type names. The type name is read
 * first. After a rewind, NamedOptionalObjectAdapter rereads the object if the name passes the
 * possibleTypes check. For any other type name the fragment stays null, but the type name is still
 * kept. toJson writes the type name and adds the fragment's fields only when the fragment is
 * present.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql4.LeaderboardItem3
import app.graphql4.PlayerSlot

object OptionalItemAdapter : Adapter<LeaderboardItem3> {
  private val FIELD_NAMES: List<String> = listOf(
    StringDecoder3.decrypt("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardItem3 {
    var typename: String? = null
    var onGameLeaderboard: PlayerSlot? = null
    while (reader.selectName(FIELD_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // A missing type name fails here with IllegalStateException, because the type check below
    // needs it.
    check(typename != null) {
      StringDecoder3.decrypt("")
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    val rawType0 = typename
    if (possibleTypes(StringDecoder3.decrypt("")).evaluate(customScalarAdapters.variables(), rawType0)) {
      onGameLeaderboard = NamedOptionalObjectAdapter.fromJson(reader, customScalarAdapters)
    }
    return LeaderboardItem3(typename, onGameLeaderboard)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardItem3) {
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onNGPLeaderboard?.let { NamedOptionalObjectAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
