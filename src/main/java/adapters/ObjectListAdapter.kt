/*
 * Turns an AchievementsData with a required list of AchievementItem into JSON and back. Each
 * element is handled by TypedNodeAdapter inside a buffered object wrapper.
 */
package adapters

import app.graphql4.AchievementItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql4.AchievementsData

object ObjectListAdapter : Adapter<AchievementsData> {
  private val NAMES: List<String> = listOf(StringDecoder3.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementsData {
    var achievements: List<AchievementItem>? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        // No nullable() wraps either the list or its elements here. obj(true) buffers each element
        // on its own, so a rewind inside the element adapter re-reads only that element.
        0 -> achievements = TypedNodeAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key is absent, achievements stays null and the !! throws.
    return AchievementsData(
        achievements = achievements!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AchievementsData) {
    writer.name(StringDecoder3.decrypt(""))
    TypedNodeAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.getAchievements())
  }
}
