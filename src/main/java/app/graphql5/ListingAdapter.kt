/*
 * Maps a Connection to and from JSON. It has a required total count, an optional list of edges
 * read element by element through PairAdapter2, and required page info read through
 * BooleanStringAdapter. fromJson and toJson use the same three keys in the same order.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ListingAdapter : Adapter<Connection> {
  /**
   * Index 0 is totalCount, 1 is edges and 2 is pageInfo, matching the when branches below.
   */
  private val RESPONSE_NAMES: List<String> = listOf(EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString(""))

  public const val SIZE: Int = 8

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Connection {
    var totalCount: Int? = null
    var edges: List<Edge>? = null
    var pageInfo: PageInfo2? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null for the whole array gives null, and each element that is present is read as
        // an object.
        1 -> edges = PairAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters)
        2 -> {
          pageInfo = BooleanStringAdapter.obj().fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }

    @Suppress("UNCHECKED_CAST")
    return Connection(
      totalCount = totalCount!!,
      edges = edges,
      pageInfo = pageInfo!!,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Connection,
  ): Unit {
    // The braces of the enclosing object are left to the caller.
    writer.name(EncodedStringAdapter.decodeString(""))
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    writer.name(EncodedStringAdapter.decodeString(""))
    PairAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    writer.name(EncodedStringAdapter.decodeString(""))
    BooleanStringAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
  }
}
