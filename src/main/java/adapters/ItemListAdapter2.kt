/*
 * Converts between a JSON object and AchievementUnlockData, whose single required field is a list
 * of AchievementUnlockResult items, each handled by MultiConditionAdapter.
 */
package adapters

import app.graphql4.AchievementUnlockResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql4.AchievementUnlockData

object ItemListAdapter2 : Adapter<AchievementUnlockData> {
    private val RESPONSE_NAMES: List<String> = listOf(TypedItemAdapter.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementUnlockData {
      var unlocks: List<AchievementUnlockResult>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() expects a JSON array and applies the buffered MultiConditionAdapter to each
          // element in order.
          0 -> unlocks = MultiConditionAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! makes a response without the list key fail with a NullPointerException instead of
      // producing an empty list.
      return AchievementUnlockData(
        ngpAchievement_unlock = unlocks!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AchievementUnlockData) {
      writer.name(TypedItemAdapter.decrypt(""))
      MultiConditionAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.ngpAchievement_unlock)
    }
  }
