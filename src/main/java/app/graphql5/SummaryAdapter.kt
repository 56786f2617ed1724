/*
 * Converts a NamedRef to and from a JSON object holding two required strings and an optional
 * nested object. fromJson collects fields by their index in FIELD_NAMES until selectName reports
 * something outside the list, then builds the NamedRef; toJson writes the three names in that same
 * order. The nested object goes through ConditionalNodeAdapter wrapped with obj(true) and
 * nullable() in both directions.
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

object SummaryAdapter : Adapter<NamedRef> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedRef {
        var code: String? = null
        var label: String? = null
        var  link: SectionHolder? = null

        while (true) {
            // Index 0 fills code, 1 fills label and 2 fills link; a JSON null for the nested
            // object leaves link null instead of failing.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object so its adapter can rewind over it.
                2 -> link = ConditionalNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // code and label are required: if either never appeared, !! throws a NullPointerException.
        return NamedRef(
            code = code!!,
            label = label!!,
            link = link
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedRef) {
        writer.name(EncodedStringAdapter.decodeString(StringTable.getString(7790)))
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name(EncodedStringAdapter.decodeString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name(EncodedStringAdapter.decodeString(""))
        ConditionalNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)
    }

    @Suppress("ConstPropertyName")
    const val VERSION = 8
    /**
     * The order here fixes the when branch numbers in fromJson and must stay aligned with the
     * write order in toJson.
     */
    private val FIELD_NAMES = listOf(
        EncodedStringAdapter.decodeString(StringTable.getString(7790)),
        EncodedStringAdapter.decodeString(""),
        EncodedStringAdapter.decodeString(""),
    )
}
