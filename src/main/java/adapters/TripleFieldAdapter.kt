/*
 * Converts an AchievementInput to and from a JSON object with two required strings and one
 * required value of any JSON type. fromJson matches keys in any order into locals and throws if
 * any of the three never appeared. toJson writes them back in the fixed order achievementName,
 * idempotentKey, readAt.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable
import app.graphql4.AchievementInput

object TripleFieldAdapter : Adapter<AchievementInput> {
  const val DEFAULT_CAPACITY: Int = 8

  /**
   * Index 0 is built from StringTable.lookup(7767), and the same call is repeated in toJson. Both
   * must stay equal, and the list order must match branches 0 to 2.
   */
  private val selectNames: List<String> = listOf(
    TypedItemAdapter.decrypt(StringTable.lookup(7767)),
    TypedItemAdapter.decrypt(""),
    TypedItemAdapter.decrypt(""),
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementInput {
    var achievementName: String? = null
    var idempotentKey: String? = null
    // readAt is untyped: AnyAdapter reads whatever JSON value is present, such as a string,
    // number, map or list, and writes it back the same way.
    var readAt: Any? = null
    while (true) {
      when (reader.selectName(selectNames)) {
        0 -> achievementName = StringAdapter.fromJson(reader,
            customScalarAdapters)
        1 -> idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> readAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Any key that was absent leaves its local null, so the matching !! throws
    // NullPointerException.
    return AchievementInput(
      achievementName = achievementName!!,
      idempotentKey = idempotentKey!!,
      readAt = readAt!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementInput) {
    writer.name(TypedItemAdapter.decrypt(StringTable.lookup(7767)))
    StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
    writer.name(TypedItemAdapter.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
    writer.name(TypedItemAdapter.decrypt(""))
    AnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
  }
}
