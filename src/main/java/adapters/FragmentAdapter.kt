/*
 * Reads and writes a LeaderboardNode whose fragment part depends on its runtime type. fromJson
 * first takes the typename and rewinds. It then parses onNGPLeaderboard through
 * NamedOptionalItemAdapter only when that typename matches the possible types, and otherwise
 * leaves it null. toJson writes the typename and adds the fragment fields only when they are
 * present.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql4.LeaderboardNode

object FragmentAdapter : Adapter<LeaderboardNode> {
  private val NAMES: List<String> = listOf(StringDecoder3.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardNode {
    var typename: String? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    check(typename != null) {
      StringDecoder3.decrypt("")
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    // evaluate tests the typename read above against the listed possible types, using the
    // operation's variables. On a mismatch the rewound fields stay unread and the node carries
    // null.
    val onNGPLeaderboard = if (possibleTypes(StringDecoder3.decrypt("")).evaluate(customScalarAdapters.variables(), typename)) NamedOptionalItemAdapter.fromJson(reader, customScalarAdapters) else null
    return LeaderboardNode(
        __typename = typename,
        onNGPLeaderboard = onNGPLeaderboard
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardNode) {
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // A null fragment writes nothing more, so the object then holds only the typename.
    value.onNGPLeaderboard?.let { NamedOptionalItemAdapter.toJson(writer, customScalarAdapters, it) } 
  }
}
