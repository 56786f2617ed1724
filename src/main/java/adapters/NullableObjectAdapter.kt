/*
 * Reads and writes LeaderboardData5, whose single field is an optional leaderboard object handled
 * by FragmentAdapter. The nested adapter is wrapped so that the object is buffered before parsing
 * and a JSON null becomes a Kotlin null.
 */
package adapters

import app.graphql4.LeaderboardData5
import app.graphql4.LeaderboardNode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NullableObjectAdapter : Adapter<LeaderboardData5> {
  private val RESPONSE_NAMES: List<String> = listOf(
    StringDecoder3.decrypt("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LeaderboardData5 {
    var ngpLeaderboard: LeaderboardNode? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object, which lets FragmentAdapter rewind within it;
        // nullable() returns null for a JSON null without calling FragmentAdapter.
        0 -> ngpLeaderboard =
            FragmentAdapter.obj(true).nullable()
                .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The value read under the single response name is stored in
    // ngpLeaderboard_previousOccurrence; if the name is absent it stays null.
    return LeaderboardData5(
      ngpLeaderboard_previousOccurrence = ngpLeaderboard,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LeaderboardData5,
  ) {
    writer.name(
      StringDecoder3.decrypt("")
    )
    // Writing uses the same wrapper, so a null field becomes a JSON null and a present one is
    // written as a nested object.
    FragmentAdapter.obj(true).nullable()
      .toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
  }
}
