/*
 * Converts AchievementMessage2 to a JSON object holding a required achievement name and an
 * optional message. fromJson assigns each value by the position its key has in NAMES, and toJson
 * writes the two fields in that order.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.AchievementMessage2
import unnamed.StringTable

// Reads AchievementMessage2 (achievement name and message), as NamedNullableAdapter does for its twin.
internal object TitledStringAdapter : Adapter<AchievementMessage2> {
      /**
       * The first name is looked up in StringTable and then passed through StringDecoder3.decrypt.
       * toJson rebuilds it with the same expression instead of reading NAMES[0], so both places
       * must change together.
       */
      private val NAMES: List<String> = listOf(
    StringDecoder3.decrypt(StringTable.lookup(7767)), 
    StringDecoder3.decrypt(""), 
  )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementMessage2 {
    var achievementName: String? = null
    var message: String? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
        // NullableStringAdapter lets message be a JSON null; a missing key likewise leaves it
        // null.
        1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only achievementName is required; without it, !! throws NullPointerException.
    return AchievementMessage2(
      achievementName = achievementName!!,
      message = message
    )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AchievementMessage2) {
    writer.name(StringDecoder3.decrypt(StringTable.lookup(7767)))
    StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
    writer.name(StringDecoder3.decrypt(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      }

}
