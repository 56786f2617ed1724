/*
 * Reads and writes a SectionTreatments: a required __typename plus three optional fragments, each
 * parsed from the same JSON object by its own adapter. fromJson reads the typename, then for each
 * fragment rewinds and checks that fragment's possible-types condition. Because each check stands
 * alone, any mix of the three may be present, from none to all. toJson writes the typename and
 * then the fields of each present fragment, in the order standard, multi-headline, billboard, into
 * one object.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object StringWithThreeFragmentsAdapter : Adapter<SectionTreatments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionTreatments {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // None of the type conditions can be tested without a typename, so a missing one throws
        // IllegalStateException.
        check(typename != null) { EncodedStringAdapter.decode("") }
        // Each fragment adapter expects to start at the beginning of the object, so a rewind comes
        // before every one of the three reads, not just the first.
        reader.rewind()
        val standardTreatment = if (possibleTypes(EncodedStringAdapter.decode(""))
                        .evaluate(customScalarAdapters.variables(), typename)) SingleStringAdapter.fromJson(reader, customScalarAdapters) else null
        // Resets the position after SingleStringAdapter may have consumed fields. A typename that
        // matches several lists yields several non-null fragments.
        reader.rewind()
        val multiHeadlineTreatment = if (possibleTypes(EncodedStringAdapter.decode(""))
                        .evaluate(customScalarAdapters.variables(), typename)) RecordAdapter4.fromJson(reader, customScalarAdapters) else null
        reader.rewind()
        val billboardTreatment = if (possibleTypes(EncodedStringAdapter.decode(""))
                        .evaluate(customScalarAdapters.variables(), typename)) StringValueAdapter3.fromJson(reader, customScalarAdapters) else null
        // The three results are independent; for example, a typename that matches only the
        // billboard list gives SectionTreatments(typename, null, null, billboardTreatment).
        return SectionTreatments(typename!!, standardTreatment, multiHeadlineTreatment, billboardTreatment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionTreatments) {
        writer.name(_TYPENAME)
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Absent fragments are skipped, so only the fields of present fragments follow the
        // typename.
        value.standardTreatment?.let { SingleStringAdapter.toJson(writer, customScalarAdapters, it) }
        value.multiHeadlineTreatment?.let { RecordAdapter4.toJson(writer, customScalarAdapters, it) }
        value.billboardTreatment?.let { StringValueAdapter3.toJson(writer, customScalarAdapters, it) }
    }

    private val _TYPENAME = EncodedStringAdapter.decode("")
    private val RESPONSE_NAMES = listOf(_TYPENAME)

    const val VERSION = 8
}
