/*
 * Reads and writes one page of edges: a required total count, an optional list of edges and a
 * required page-info object. Each edge is parsed by NamedRefAdapter through a buffered object
 * wrapper, and page info is parsed by MediaFlagsAdapter. The reader must already be inside the
 * object, because the caller's object wrapper opens and closes the braces.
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

object IntListItemAdapter : Adapter<EdgeConnection> {

    private val names = listOf(
        EncodedStringAdapter.decodeString(""),
        EncodedStringAdapter.decodeString(""),
        EncodedStringAdapter.decodeString("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EdgeConnection {
        var totalCount: Int? = null
        var edges: List<TypenameEdge>? = null
        var pageInfo: PageInfo? = null
        while (true) {
            // selectName gives the position of the next listed key in names, and a repeated key
            // overwrites the earlier value. The else branch runs once no listed key is left, and
            // there a missing total count or page info makes the !! throw NullPointerException.
            when (reader.selectName(names)) {
                0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> edges = NamedRefAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                2 -> pageInfo = MediaFlagsAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> return EdgeConnection(totalCount!!, edges, pageInfo!!)
            }
        }
    }

    /**
     * Keys are written in the same positions as the names list, and a null edge list is written as
     * JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EdgeConnection) {
        writer.name(EncodedStringAdapter.decodeString(""))
        IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

        writer.name(EncodedStringAdapter.decodeString(""))
        NamedRefAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.edges)

        writer.name(EncodedStringAdapter.decodeString(""))
        MediaFlagsAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }

}
