/*
 * Writes a ReviewInput as JSON object members and refuses to read one. toJson walks the eight
 * Optional fields from optionA to optionH. For each Present one it writes a name from
 * StringDecryptor.decodeString, then the value through an optional-wrapped nullable adapter. There
 * are no begin or end object calls, so the writer must already be inside an object.
 */
package app.adapters

import adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import unnamed.StringTable

/**
 * Adapter for ReviewInput. Reading is not supported.
 *
 * Each of the eight fields is written only when it is Optional.Present,
 * through the nullable Int or String adapter.
 */
internal object WideOptionalFieldsAdapter : Adapter<app.graphql.ReviewInput> {
    /**
     * Never returns normally: it throws the error AdapterErrors.unsupportedOperation builds from
     * the reader, the scalar adapters and three decoded strings.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql.ReviewInput {
        throw AdapterErrors.unsupportedOperation(
            reader,
            StringDecryptor.decodeString(""),
            customScalarAdapters,
            StringDecryptor.decodeString(""),
            StringDecryptor.decodeString(""),
        )
    }

    /**
     * Output order follows the field order optionA through optionH; Absent fields are skipped with
     * no placeholder. For example, if only optionB and optionD are Present, exactly two members
     * are written, optionB's first.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: app.graphql.ReviewInput,
    ) {
        // optionA is an Int field and goes through NullableIntAdapter; a Present null still writes
        // the name and a JSON null.
        if (value.optionA is Optional.Present) {
            writer.name(StringDecryptor.decodeString(""))
            NullableIntAdapter.optional()
                .toJson(writer, customScalarAdapters, value.optionA)
        }
        // optionB is the only field whose name is looked up in StringTable before decoding.
        if (value.optionB is Optional.Present) {
            writer.name(StringDecryptor.decodeString(StringTable.lookup(7330)))
            NullableStringAdapter.optional()
                .toJson(writer, customScalarAdapters, value.optionB)
        }
        // optionC is written as a nullable string whenever it is Present.
        if (value.optionC is Optional.Present) {
            writer.name(StringDecryptor.decodeString(""))
            NullableStringAdapter.optional()
                .toJson(writer, customScalarAdapters, value.optionC)
        }
        // optionD is the other Int field, so it also uses NullableIntAdapter.
        if (value.optionD is Optional.Present) {
            writer.name(StringDecryptor.decodeString(""))
            NullableIntAdapter.optional()
                .toJson(writer, customScalarAdapters, value.optionD)
        }
        // optionE is written as a nullable string, with its name decoded first so that the name
        // comes before the value.
        if (value.optionE is Optional.Present) {
            writer.name(StringDecryptor.decodeString(""))
            NullableStringAdapter.optional()
                .toJson(writer, customScalarAdapters, value.optionE)
        }
        // optionF follows the same Present check and nullable string path as optionE.
        if (value.optionF is Optional.Present) {
            writer.name(StringDecryptor.decodeString(""))
            NullableStringAdapter.optional()
                .toJson(writer, customScalarAdapters, value.optionF)
        }
        // optionG uses the nullable string adapter; an Absent value leaves its key out entirely.
        if (value.optionG is Optional.Present) {
            writer.name(StringDecryptor.decodeString(""))
            NullableStringAdapter.optional()
                .toJson(writer, customScalarAdapters, value.optionG)
        }
        // optionH is written last, so it ends up after every other Present member.
        if (value.optionH is Optional.Present) {
            writer.name(StringDecryptor.decodeString(""))
            NullableStringAdapter.optional()
                .toJson(writer, customScalarAdapters, value.optionH)
        }
    }
}
