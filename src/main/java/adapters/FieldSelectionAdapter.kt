/*
 * Decodes a LeaderboardField in two passes over one JSON object. The first pass picks out the type
 * name. The reader is then rewound, and the whole object goes to NamedNodeAdapter for
 * onLeaderboard, but only when that name matches the possible types. Writing mirrors this by
 * emitting the type name and then, when onLeaderboard is present, the fragment's fields into the
 * same object.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql4.LeaderboardField
import app.graphql4.TopEntriesGroup

object FieldSelectionAdapter : Adapter<LeaderboardField> {
    private val RESPONSE_NAMES: List<String> = listOf(TypedItemAdapter.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardField {
      var typename: String? = null
      var onLeaderboard: TopEntriesGroup? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing type name is fatal, since the type condition below cannot be evaluated without
      // it.
      if (typename == null) {
        throw IllegalStateException(TypedItemAdapter.decrypt("").toString())
      }
      // Re-read the object from the start so the fragment sees all of its fields.
      reader.rewind()
      // For a type name outside the possible types, onLeaderboard stays null rather than failing.
      if (possibleTypes(TypedItemAdapter.decrypt("")).evaluate(customScalarAdapters.variables(), typename)) {
        onLeaderboard = NamedNodeAdapter.fromJson(reader, customScalarAdapters)
      }

      return LeaderboardField(
        typename = typename,
        onLeaderboard = onLeaderboard
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardField) {
      writer.name(TypedItemAdapter.decrypt(""))
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      if (value.onLeaderboard != null) {
        NamedNodeAdapter.toJson(writer, customScalarAdapters, value.onLeaderboard)
      }
    }
  }
