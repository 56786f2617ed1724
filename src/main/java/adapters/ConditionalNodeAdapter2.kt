/*
 * Converts a leaderboard reference between JSON and LeaderboardTypeRef. The type name is read
 * first, and then the whole object is read again by StringIntObjectAdapter when that name matches
 * the single listed type. For example, an object whose type name matches yields both values, and
 * any other type name yields only the type name. toJson reverses this and writes the fragment
 * fields flat into the same object.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql4.LeaderboardTypeRef

object ConditionalNodeAdapter2 : Adapter<LeaderboardTypeRef> {
  private val RESPONSE_NAMES = listOf("".decrypt())
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardTypeRef {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The type name must be present because the fragment choice below depends on it; otherwise an
    // IllegalStateException is thrown.
    check(typename != null) {
      "".decrypt()
    }
    reader.rewind()
    // Only one type name is listed, so this test behaves as an equality check on the type name.
    val onNGPLeaderboard = if (possibleTypes("".decrypt()).evaluate(customScalarAdapters.variables(), typename)) {
      StringIntObjectAdapter.fromJson(reader, customScalarAdapters)
    } else {null}
    return LeaderboardTypeRef(typename,
        onNGPLeaderboard)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LeaderboardTypeRef,
  ) {
    writer.name("".decrypt())
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // A null fragment writes nothing beyond the type name, which matches what fromJson produces
    // for non-matching types.
    value.onNGPLeaderboard?.let {
          StringIntObjectAdapter.toJson(writer,
              customScalarAdapters, it)
        }
  }
}
