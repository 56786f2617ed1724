/*
 * Converts an UnlockedAchievement to and from a JSON object with three required fields. fromJson
 * puts each value into a nullable local, chosen by its index in NAMES, and builds the object only
 * after the loop ends. toJson writes the fields in the same order. The achievementName key uses
 * the same StringTable.lookup(7767) expression as NamedNullableAdapter.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.UnlockedAchievement
import unnamed.StringTable

internal object TitledValueAdapter : Adapter<UnlockedAchievement> {
      private val NAMES: List<String> = listOf(
    StringDecoder3.decrypt(StringTable.lookup(7767)), 
    StringDecoder3.decrypt(""), 
    StringDecoder3.decrypt(""), 
  )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockedAchievement {
    var achievementName: String? = null
    var idempotentKey: String? = null
    var unlockedAt: Any? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
        // AnyAdapter accepts any JSON value, such as a string, number, list or object, so
        // unlockedAt stays untyped.
        2 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each field is checked with !!, so if any of the three is absent from the object, this call
    // throws.
    return UnlockedAchievement(
      achievementName = achievementName!!,
      idempotentKey = idempotentKey!!,
      unlockedAt = unlockedAt!!
    )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UnlockedAchievement) {
    writer.name(StringDecoder3.decrypt(StringTable.lookup(7767)))
    StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
    writer.name(StringDecoder3.decrypt(""))
    AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)
      }

}
