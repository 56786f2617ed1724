/*
 * Converts an AchievementNotice2 to and from the fields of a JSON object. fromJson matches each
 * field name against NAMES, stores the value in a local, then builds the object after the loop;
 * toJson writes the same two fields in NAMES order. The achievementName key is built from the same
 * StringTable.lookup(7767) expression in both NAMES and toJson, so a change to one must be made to
 * the other.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.AchievementNotice2
import unnamed.StringTable

internal object NamedNullableAdapter : Adapter<AchievementNotice2> {
      /**
       * The order is significant: selectName returns positions in this list, and fromJson's
       * branches 0 and 1 depend on them.
       */
      private val NAMES: List<String> = listOf(
    StringDecoder3.decrypt(StringTable.lookup(7767)), 
    StringDecoder3.decrypt(""), 
  )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementNotice2 {
    var achievementName: String? = null
    var message: String? = null
    // Reads until selectName gives an index with no branch; a repeated field overwrites the
    // earlier value.
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing achievementName throws a NullPointerException through !!, while an absent or null
    // message stays null.
    return AchievementNotice2(
      achievementName = achievementName!!,
      message = message
    )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AchievementNotice2) {
    writer.name(StringDecoder3.decrypt(StringTable.lookup(7767)))
    StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
    writer.name(StringDecoder3.decrypt(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      }

}
