/*
 * Converts page JSON to NoConnectionError values and back. PageAdapter reads __typename and
 * sections, SectionsAdapter reads the count, edges and page info, and it passes each edge to
 * EdgeAdapter and the page info to PageInfoAdapter. PageAdapter and EdgeAdapter read their own
 * fields first, then rewind the reader and pass the same object to JSONException.ParseErrorAdapter
 * or NetworkError.Edge for the fragment's fields. Writing follows the same order, with the
 * fragment's fields written into the same object after the adapter's own. A required field that is
 * absent ends reading through missingField instead of yielding a value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PageAdapters {
    object PageInfoAdapter : Adapter<NoConnectionError.PageInfo> {
        /**
         * selectName returns an index into this list, so the order of the names must match the
         * branches of the when block in fromJson.
         */
        @JvmField
        val RESPONSE_NAMES = listOf("startCursor", "endCursor", "hasNextPage",
            "hasPreviousPage")
    
        /**
         * Reads fields in any order until selectName returns an index outside the list, then
         * checks that the required fields were found.
         */
        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                NoConnectionError.PageInfo {
            var _startCursor: String? = null
            var _endCursor: String? = null
            var _hasNextPage: Boolean? = null
            var _hasPreviousPage: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The cursors use the nullable adapter, so a JSON null or an absent cursor
                    // leaves the property null.
                    0 -> _startCursor = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    1 -> _endCursor = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    2 -> _hasNextPage = BooleanAdapter.fromJson(reader,
                        customScalarAdapters)
                    3 -> _hasPreviousPage = BooleanAdapter
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
    
            // The two page flags are required: if either is absent, missingField is called instead
            // of building a PageInfo.
            return NoConnectionError.PageInfo(
                startCursor = _startCursor,
                endCursor = _endCursor,
                hasNextPage = _hasNextPage ?: missingField(reader, "hasNextPage"),
                hasPreviousPage = _hasPreviousPage ?: missingField(reader, "hasPreviousPage"),
            )
        }
    
        /**
         * Writes only name and value pairs, without opening or closing an object; the obj()
         * wrapper in SectionsAdapter adds the braces.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NoConnectionError.PageInfo,
        ) {
            writer.name("startCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
            writer.name("endCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
            writer.name("hasNextPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
            writer.name("hasPreviousPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
        }
    }
    
     /**
      * An edge holds only its __typename, with all other content read by NetworkError.Edge from
      * the same JSON object.
      */
     object EdgeAdapter : Adapter<NoConnectionError.Edge> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")
    
        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                NoConnectionError.Edge {
            var ___typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename =
                        StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads its fields from the start of the same object
            reader.rewind()
            // This runs after the rewind, so NetworkError.Edge sees the whole object again,
            // including __typename; it works because SectionsAdapter reads each edge with
            // obj(true), which buffers the object so that it can be rewound.
            val _edgeFields = NetworkError.Edge.fromJson(reader, customScalarAdapters)
    
            return NoConnectionError.Edge(
                __typename = ___typename ?: missingField(reader, "__typename"),
                pinotSectionEdge = _edgeFields,
            )
        }
    
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NoConnectionError.Edge,
        ) {
            // The fragment's fields go into the same object right after __typename, matching the
            // shape that fromJson reads.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            NetworkError.Edge.toJson(writer, customScalarAdapters, value.pinotSectionEdge)
        }
    }

    /**
     * totalCount and pageInfo are required, while edges may be absent or null.
     */
    object SectionsAdapter : Adapter<NoConnectionError.Sections> {
        @JvmField
        val RESPONSE_NAMES = listOf("totalCount", "edges", "pageInfo")

        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NoConnectionError.Sections {
            var _totalCount: Int? = null
            var _edges: List<NoConnectionError.Edge>? = null
            var _pageInfo: NoConnectionError.PageInfo? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    // Edges are read as a nullable list of buffered objects, so a JSON null gives
                    // a null list, and each item can be rewound by EdgeAdapter.
                    1 -> _edges = EdgeAdapter.obj(true).list().nullable()
                        .fromJson(reader, customScalarAdapters)
                    // pageInfo is not wrapped in nullable(), so a JSON null here is not accepted
                    // as a missing page info.
                    2 -> _pageInfo =
                        PageInfoAdapter.obj()
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If totalCount or pageInfo never appeared in the object, missingField is called here
            // instead of building a Sections value.
            return NoConnectionError.Sections(
                totalCount = _totalCount ?: missingField(reader, "totalCount"),
                edges = _edges,
                pageInfo = _pageInfo ?: missingField(reader, "pageInfo"),
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NoConnectionError.Sections,
        ) {
            writer.name("totalCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
            writer.name("edges")
            // The adapter chain must match the one in fromJson, so that written JSON can be read
            // back into the same shape.
            EdgeAdapter.obj(true).list().nullable()
                .toJson(writer, customScalarAdapters, value.edges)
            writer.name("pageInfo")
            PageInfoAdapter.obj()
                .toJson(writer, customScalarAdapters, value.pageInfo)
        }
    }

    /**
     * The top-level page adapter; sections may be null, but __typename is required.
     */
    object PageAdapter : Adapter<NoConnectionError> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename", "sections")

        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                NoConnectionError {
            var ___typename: String? = null
            var _sections: NoConnectionError.Sections? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename =
                        StringAdapter.fromJson(reader, customScalarAdapters)

                    1 -> _sections = SectionsAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads its fields from the start of the same object
            reader.rewind()
            // The rewind just before this works only if the reader given to PageAdapter can
            // rewind, because JSONException.ParseErrorAdapter reads the same object again from its
            // first field.
            val _pageFields = JSONException.ParseErrorAdapter.fromJson(reader, customScalarAdapters)

            return NoConnectionError(
                __typename = ___typename ?: missingField(reader, "__typename"),
                sections = _sections,
                pinotSectionListPageSummary = _pageFields,
            )
        }

        /**
         * Writes __typename, then sections, then the fragment's fields into the same object, in
         * the same order that fromJson reads them.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: NoConnectionError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("sections")
            SectionsAdapter.obj().nullable().toJson(
                writer, customScalarAdapters, value.sections)
            JSONException.ParseErrorAdapter.toJson(writer, customScalarAdapters, value.pinotSectionListPageSummary)
        }
    }
}
