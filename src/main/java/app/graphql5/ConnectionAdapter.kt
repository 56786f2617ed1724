/*
 * Converts a Connection2 between GraphQL JSON and Kotlin. fromJson reads totalCount, an optional
 * list of edges and pageInfo, and hands the nested objects to PairAdapter5 and
 * FlagAndLabelAdapter. toJson writes the same three fields back in the same order.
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

object ConnectionAdapter : Adapter<Connection2> {
  /**
   * Each name's position here is the index selectName returns, so it must stay aligned with the
   * when branches in fromJson and with the name order in toJson.
   */
  private val FIELD_NAMES = listOf(decodeString(str = ""), decodeString(str = ""),
      decodeString(str = ""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Connection2 {
    var totalCount: Int? = null
    var edges: List<CursorEdge2>? = null
    var pageInfo: PageCursor? = null
    while (true) {
      // Any result outside 0 to 2 ends the loop. edges may stay null, but a missing totalCount or
      // pageInfo makes the assertions below throw NullPointerException.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> edges = PairAdapter5.obj().list().nullable().fromJson(reader,
            customScalarAdapters)
        2 -> pageInfo = FlagAndLabelAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Connection2(
      totalCount = totalCount!!,
      edges = edges,
      pageInfo = pageInfo!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Connection2
  ) {
    writer.name(decodeString(str = ""))
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    writer.name(decodeString(str = ""))
    PairAdapter5.obj().list().nullable().toJson(writer,
        customScalarAdapters, value.edges)
    writer.name(decodeString(str = ""))
    FlagAndLabelAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
  }

  const val VERSION: Int = 8
}
