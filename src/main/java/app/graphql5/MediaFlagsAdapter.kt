/*
 * Reads and writes PageInfo, which holds two optional cursor strings and two required boolean
 * flags. fromJson fills one local for each key it finds, in whatever order the keys arrive, and
 * builds the result once selectName stops matching. toJson writes the four keys in list order.
 * Only the hasNextPage key is taken from a table entry, at index 2 in both directions.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

/**
 * [PageInfo] adapter for a 4-field, scalars-only type.
 */
public object MediaFlagsAdapter : Adapter<PageInfo> {
  /**
   * List position sets the when index: 0 is startCursor, 1 is endCursor, 2 is hasNextPage and 3 is
   * hasPreviousPage.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    EncodedStringAdapter.decodeString(""),
    EncodedStringAdapter.decodeString(""),
    EncodedStringAdapter.decodeString(StringTable.lookup(7787)),
    EncodedStringAdapter.decodeString(""),
  )

  public const val SIZE: Int = 8

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageInfo {
    var startCursor: String? = null
    var endCursor: String? = null
    var hasNextPage: Boolean? = null
    var hasPreviousPage: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter lets a cursor be null in the JSON.
        0 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> {
          hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }

    @Suppress("UNCHECKED_CAST")
    return PageInfo(
      startCursor = startCursor,
      endCursor = endCursor,
      hasNextPage = hasNextPage!!,
      hasPreviousPage = hasPreviousPage!!,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PageInfo,
  ): Unit {
    // Key order matches RESPONSE_NAMES, and no object braces are written here.
    writer.name(EncodedStringAdapter.decodeString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
    writer.name(EncodedStringAdapter.decodeString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    writer.name(EncodedStringAdapter.decodeString(StringTable.lookup(7787)))
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    writer.name(EncodedStringAdapter.decodeString(""))
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
  }
}
