/*
 * Converts a LeaderboardItem2 to and from a JSON object whose type varies. fromJson reads the
 * typename, rewinds to the start of the object, and lets NamedOptionalObjectAdapter2 read the
 * object again only if the typename satisfies the decrypted type condition. writeValue writes the
 * typename and, when present, that fragment's fields into the same object.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql4.LeaderboardItem2

object FragmentHolderAdapter : Adapter<LeaderboardItem2> {
  private val FIELD_NAMES = listOf(decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardItem2 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Throws IllegalStateException rather than building a LeaderboardItem2 that has no typename.
    if (typename == null) {
      throw IllegalStateException(decrypt("").toString())
    }

    // The fragment re-reads the same object if its type condition matches the typename
    reader.rewind()
    // A typename outside the possible types gives LeaderboardItem2(typename, null), and the
    // fragment adapter never sees the reader.
    val leaderboard = if (possibleTypes(decrypt("")).evaluate(
        customScalarAdapters.variables(), typename)) {
      NamedOptionalObjectAdapter2.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return LeaderboardItem2(typename, leaderboard)
  }

  /**
   * Writes fields into an object that is already open; it neither begins nor ends one.
   */
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardItem2) {
    writer.name(decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    if (value.onNGPLeaderboard != null) {
      NamedOptionalObjectAdapter2.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
    }

  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardItem2) {
    writeValue(writer, customScalarAdapters, value)
  }

  const val SIZE = 8
}
