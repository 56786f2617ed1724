/*
 * Decodes an AchievementItem in two passes over a JSON object. The first pass keeps only the type
 * name. After a rewind, the second pass hands the whole object to ContentAdapter to build the
 * achievement fragment. Writing emits the type name followed by ContentAdapter's fields in the
 * same object, which matches what the reader expects.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql5.ContentAdapter
import app.graphql5.NamedNode
import app.graphql4.AchievementItem

object TypedNodeAdapter : Adapter<AchievementItem> {
    private val RESPONSE_NAMES: List<String> = listOf(TypedItemAdapter.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementItem {
      var typename: String? = null
      var achievement: NamedNode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing type name raises IllegalStateException, so ContentAdapter is reached only once
      // typename is known.
      if (typename == null) {
        throw IllegalStateException(TypedItemAdapter.decrypt("").toString())
      }
      // Re-read the object from the start so the fragment sees all of its fields.
      reader.rewind()
      // ContentAdapter runs for any type name, without a possible-types check.
      achievement = ContentAdapter.fromJson(reader, customScalarAdapters)

      return AchievementItem(
        typename = typename,
        achievement = achievement
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AchievementItem) {
      writer.name(TypedItemAdapter.decrypt(""))
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      ContentAdapter.toJson(writer, customScalarAdapters, value.achievement)
    }
  }
