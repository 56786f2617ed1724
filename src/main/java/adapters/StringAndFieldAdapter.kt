/*
 * Reads and writes TopEntries by combining a typename with a fragment read from the same JSON
 * object. fromJson first finds the typename, then rewinds and hands the whole object to
 * ListAdapter, which produces leaderboardEntries. toJson writes the typename and lets ListAdapter
 * append its own fields.
 */
package adapters

import app.graphql4.TopEntries
import app.graphql5.ListAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringAndFieldAdapter : Adapter<TopEntries> {
  private val RESPONSE_NAMES: List<String> = listOf(
    StringDecoder3.decrypt("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TopEntries {
    var __typename: String? = null
    // This pass looks only for the typename; every other field is skipped here and re-read after
    // the rewind.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The typename is required, and parsing stops here with an exception if the response lacks it.
    if (__typename == null) {
      throw IllegalStateException(
        StringDecoder3.decrypt("").toString()
      )
    }
    // The fragment reads its fields from the start of the same object
    reader.rewind()
    // ListAdapter, from app.graphql5, reads from the rewound position, so it sees the same fields
    // as the loop above.
    val edges = ListAdapter.fromJson(reader, customScalarAdapters)
    return TopEntries(
      __typename = __typename,
      leaderboardEntries = edges,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TopEntries,
  ) {
    writer.name(
      StringDecoder3.decrypt("")
    )
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written before this call, so ListAdapter writes its fields directly into the
    // current object.
    ListAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
  }
}
