/*
 * Decodes and encodes a leaderboard entries item whose entries fragment exists only for some
 * concrete types. fromJson scans for the type name, rewinds, and lets ListAdapter read the same
 * object when the type condition holds. toJson writes the type name and, only when entries are
 * non-null, lets ListAdapter add its fields to the same object.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql5.EdgeList
import app.graphql5.ListAdapter
import app.graphql4.LeaderboardEntriesItem

/**
 * Reads [LeaderboardEntriesItem]; the entries fragment is read only when the type condition
 * matches the type name.
 */
object ConditionalFragmentAdapter2 : Adapter<LeaderboardEntriesItem> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LeaderboardEntriesItem {
    var leaderboardEntries: EdgeList? = null
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // check throws IllegalStateException when no type name was read, so the type test below never
    // sees null.
    check(typename != null) {
      StringDecoder3.decrypt("")
    }
    reader.rewind()
    // evaluate checks the type name that was read against the listed possible types, using the
    // operation variables; when it fails, leaderboardEntries stays null.
    if (possibleTypes(StringDecoder3.decrypt("")).evaluate(customScalarAdapters.variables(), typename)) {
      leaderboardEntries = ListAdapter.fromJson(reader, customScalarAdapters)
    }
    return LeaderboardEntriesItem(
    	__typename = typename,
    	leaderboardEntries = leaderboardEntries
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LeaderboardEntriesItem,
  ) {
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.leaderboardEntries != null) {
      ListAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }

  private val RESPONSE_NAMES: List<String> = listOf<String>(
    StringDecoder3.decrypt(""),
  )
}
