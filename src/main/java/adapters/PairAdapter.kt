/*
 * Decodes a SectionEdgeField whose body is the typename plus one fragment that is always included,
 * with no type condition. The typename is read first, then the reader rewinds so SummaryAdapter
 * can parse the whole object again.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql5.SummaryAdapter
import app.graphql4.SectionEdgeField

object PairAdapter : Adapter<SectionEdgeField> {
    private val fieldNames: List<String> = listOf(
        StringDecoder3.decrypt("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionEdgeField {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without a typename the read stops here with IllegalStateException; after the check it is
        // smart-cast to non-null for the constructor.
        check(__typename != null) { StringDecoder3.decrypt("") }

        reader.rewind()

        // The fragment reads the same object again from its start
        val sectionEdge = SummaryAdapter.fromJson(reader, customScalarAdapters)

        // The typename and the fragment come from the same JSON object.
        return SectionEdgeField(__typename, sectionEdge)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionEdgeField) {
        writer.name(StringDecoder3.decrypt(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment writes its fields into the object that already holds the typename.
        SummaryAdapter.toJson(writer, customScalarAdapters, value.pinotSectionEdge)
    }
}
