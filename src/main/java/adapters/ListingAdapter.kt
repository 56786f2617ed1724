/*
 * Reads a result that has a type name and an entry list. A first pass finds the type name, then
 * the reader is rewound and ListAdapter reads the whole object again for the entries. Unlike the
 * conditional fragment adapters, this one reads the entries for every type name. toJson writes the
 * type name and lets ListAdapter add its fields.
 */
package adapters

import app.graphql5.EdgeList
import app.graphql5.ListAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.LeaderboardResult

object ListingAdapter : Adapter<LeaderboardResult> {
  private val FIELD_NAMES: List<String> = listOf(
    StringDecoder3.decrypt("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardResult {
    var typename: String? = null
    var leaderboardEntries: EdgeList? = null
    while (reader.selectName(FIELD_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // A missing type name raises IllegalStateException before the entries are read.
    check(typename != null) {
      StringDecoder3.decrypt("")
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    leaderboardEntries = ListAdapter.fromJson(reader, customScalarAdapters)
    return LeaderboardResult(typename, leaderboardEntries)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardResult) {
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ListAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
  }
}
