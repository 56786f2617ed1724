/*
 * Maps SectionEdgeData to and from a JSON object holding one nullable nested object, which
 * PairAdapter decodes and encodes. Both directions wrap PairAdapter the same way, as a buffered
 * object that may be null, so a JSON null or a missing field yields a null pinotSectionEdgeById.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.SectionEdgeData
import app.graphql4.SectionEdgeField

/**
 * @Class | NullableWrappedAdapter
 * @Super Class | Adapter<SectionEdgeData>
 */
object NullableWrappedAdapter : Adapter<SectionEdgeData> {
    // Properties + | fieldNames
    private val fieldNames: List<String> = listOf(TypedItemAdapter.decrypt(""))

    // Fields | BUFFER_SIZE
    const val BUFFER_SIZE = 8

    /**
     * @Override Properties | From Json
     * @param reader: JsonReader | customScalarAdapters: CustomScalarAdapters
     * @Return SectionEdgeData
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SectionEdgeData {
        // Left null when the field is absent; unlike the adapters for required fields, no !! is
        // applied to it.
        var edge: SectionEdgeField? = null

        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                // nullable() passes a JSON null through as null, and obj(true) reads the object
                // buffered so PairAdapter may rewind within it.
                0 -> edge = PairAdapter.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return SectionEdgeData(
            pinotSectionEdgeById = edge
        )
    }

    /**
     * @Override Properties | To Json
     * @param writer: JsonWriter | customScalarAdapters: CustomScalarAdapters | value: SectionEdgeData
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SectionEdgeData
    ) {
        writer.name(TypedItemAdapter.decrypt(""))
        PairAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.pinotSectionEdgeById)
    }
}
