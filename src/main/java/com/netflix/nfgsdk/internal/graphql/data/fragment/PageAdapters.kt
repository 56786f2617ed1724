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

/**
 * Adapters that read and write page data as JSON. Each fromJson maps the index returned by
 * selectName to a position in RESPONSE_NAMES. Reordering that list without reordering the when
 * branches would assign values to the wrong fields.
 */
object PageAdapters {
    object PageInfoAdapter : Adapter<PageInfo> {
        @JvmField
        val RESPONSE_NAMES = listOf("startCursor", "endCursor", "hasNextPage",
            "hasPreviousPage")
    
        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                PageInfo {
            var _startCursor: String? = null
            var _endCursor: String? = null
            var _hasNextPage: Boolean? = null
            var _hasPreviousPage: Boolean? = null
            // The loop ends on any selectName result outside the listed indices.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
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
    
            // The cursors stay null when absent. hasNextPage and hasPreviousPage are required, and
            // missingField is called for either one that was never read.
            return PageInfo(
                startCursor = _startCursor,
                endCursor = _endCursor,
                hasNextPage = _hasNextPage ?: missingField(reader, "hasNextPage"),
                hasPreviousPage = _hasPreviousPage ?: missingField(reader, "hasPreviousPage"),
            )
        }
    
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PageInfo,
        ) {
            // Writes the four fields in RESPONSE_NAMES order, including null cursors.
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
    
     object EdgeAdapter : Adapter<Edge> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")
    
        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                Edge {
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
            // The __typename check runs only after the fragment is read, so a missing __typename
            // is reported after EdgeFieldsAdapter has consumed the object.
            val _edgeFields = EdgeFieldsAdapter.fromJson(reader, customScalarAdapters)
    
            return Edge(
                __typename = ___typename ?: missingField(reader, "__typename"),
                edgeFields = _edgeFields,
            )
        }
    
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Edge,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No name precedes the fragment. Its fields are written into the same object, right
            // after __typename.
            EdgeFieldsAdapter.toJson(writer, customScalarAdapters, value.edgeFields)
        }
    }

    object SectionsAdapter : Adapter<Sections> {
        @JvmField
        val RESPONSE_NAMES = listOf("totalCount", "edges", "pageInfo")

        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            Sections {
            var _totalCount: Int? = null
            var _edges: List<Edge>? = null
            var _pageInfo: PageInfo? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each edge object so EdgeAdapter can rewind and read it a
                    // second time. The list itself may be null, but its entries may not.
                    1 -> _edges = EdgeAdapter.obj(true).list().nullable()
                        .fromJson(reader, customScalarAdapters)
                    2 -> _pageInfo =
                        PageInfoAdapter.obj()
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // totalCount and pageInfo are required. edges stays null when it is absent or null.
            return Sections(
                totalCount = _totalCount ?: missingField(reader, "totalCount"),
                edges = _edges,
                pageInfo = _pageInfo ?: missingField(reader, "pageInfo"),
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Sections,
        ) {
            writer.name("totalCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
            writer.name("edges")
            // This must mirror the adapter chain used in fromJson, so that written JSON reads back
            // the same way.
            EdgeAdapter.obj(true).list().nullable()
                .toJson(writer, customScalarAdapters, value.edges)
            writer.name("pageInfo")
            PageInfoAdapter.obj()
                .toJson(writer, customScalarAdapters, value.pageInfo)
        }
    }

    /**
     * Like EdgeAdapter, this rewinds after reading its own fields, so the reader it is given must
     * support rewinding.
     */
    object PageAdapter : Adapter<Page> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename", "sections")

        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                Page {
            var ___typename: String? = null
            var _sections: Sections? = null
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
            val _pageFields = PageFieldsAdapter.fromJson(reader, customScalarAdapters)

            return Page(
                __typename = ___typename ?: missingField(reader, "__typename"),
                sections = _sections,
                pageFields = _pageFields,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: Page) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("sections")
            SectionsAdapter.obj().nullable().toJson(
                writer, customScalarAdapters, value.sections)
            // The page fields go into the same object after sections, with no name of their own.
            PageFieldsAdapter.toJson(writer, customScalarAdapters, value.pageFields)
        }
    }
}
