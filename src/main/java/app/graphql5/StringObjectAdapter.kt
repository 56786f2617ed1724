/*
 * Reads and writes a named entry: a required string name and an optional nested node that
 * ListingEntryAdapter parses through an object wrapper.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

object StringObjectAdapter : Adapter<NamedNodeData> {

    /**
     * The first key comes from string table entry 7790 and the second from an inline encoded
     * literal. toJson decodes the same two expressions in the same order, so both lists stay in
     * step.
     */
    private val names = listOf(
        EncodedStringAdapter.decodeString(StringTable.getString(7790)),
        EncodedStringAdapter.decodeString("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedNodeData {
        var name: String? = null
        var node: Reference2? = null
        while (true) {
            // A missing name makes name!! throw NullPointerException once the loop ends, while a
            // missing node just stays null.
            when (reader.selectName(names)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> node = ListingEntryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> return NamedNodeData(name!!, node)
            }
        }
    }

    /**
     * Each key is decoded again on every write rather than taken from names, and a null node is
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedNodeData) {
        writer.name(EncodedStringAdapter.decodeString(StringTable.getString(7790)))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name(EncodedStringAdapter.decodeString(""))
        ListingEntryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

}
