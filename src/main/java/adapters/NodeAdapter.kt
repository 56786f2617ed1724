/*
 * Reads a LeaderboardPage2 by taking the typename from its JSON object and then passing the same
 * object to ListAdapter, which fills leaderboardEntries with no type condition. Reading depends on
 * a reader that can rewind, such as the buffered one NamedNodeAdapter supplies through obj(true).
 */
package adapters

import app.graphql5.ListAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.LeaderboardPage2

public object NodeAdapter : Adapter<LeaderboardPage2> {
  private val FIELD_NAMES: List<String> = listOf(StringCodec.decode(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPage2 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing typename throws IllegalStateException before ListAdapter runs.
    checkNotNull(typename) {
      StringCodec.decode("")
    }
    // Rewind so the fragment adapter reads the same object from the start.
    reader.rewind()
    val leaderboardEntriesListFragment = ListAdapter.fromJson(reader, customScalarAdapters)
    return LeaderboardPage2(
      __typename = typename,
      leaderboardEntries = leaderboardEntriesListFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardPage2) {
    writer.name(StringCodec.decode(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // ListAdapter writes into the object already opened around the typename, so the caller must
    // have begun that object.
    ListAdapter.toJson(writer, customScalarAdapters,
        value.leaderboardEntries)
  }
}
