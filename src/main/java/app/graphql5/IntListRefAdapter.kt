/*
 * Converts a paged list to and from JSON: a required total count, an optional list of items and a
 * required cursor page-info object. OptionalLinkAdapter parses each item through a plain,
 * unbuffered object wrapper, and StringFlagsAdapter parses the page info. The caller's wrapper is
 * expected to have opened the enclosing object.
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

object IntListRefAdapter : Adapter<PagedItems> {

    private val names = listOf(
        EncodedStringAdapter.decodeString(""),
        EncodedStringAdapter.decodeString(""),
        EncodedStringAdapter.decodeString("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PagedItems {
        var totalCount: Int? = null
        var items: List<CursorEdge>? = null
        var pageInfo: CursorPageInfo? = null
        while (true) {
            // Each listed key maps to its index, so 0, 1 or 2 picks the field. Any other result
            // ends the loop, and then an absent total count or page info fails at the !! with
            // NullPointerException while an absent item list stays null.
            when (reader.selectName(names)) {
                0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> items = OptionalLinkAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                2 -> pageInfo = StringFlagsAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> return PagedItems(totalCount!!, items, pageInfo!!)
            }
        }
    }

    /**
     * Writes the three keys unconditionally in list order, with a null item list written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PagedItems) {
        writer.name(EncodedStringAdapter.decodeString(""))
        IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

        writer.name(EncodedStringAdapter.decodeString(""))
        OptionalLinkAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.items)

        writer.name(EncodedStringAdapter.decodeString(""))
        StringFlagsAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }

}
