/*
 * Writes an OptionalTriple's fields as JSON object members and refuses to read one. toJson checks
 * the three Optional fields in turn. For each Present one it writes a name from
 * StringDecryptor.decodeString, then the value through an optional-wrapped nullable adapter. No
 * begin or end object calls are made here, so the caller must already have the writer inside an
 * object.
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
 * Adapter for OptionalTriple. Reading is not supported.
 *
 * Each field is Optional<String?> / Optional<Int?>. A field serializes iff
 * it is Optional.Present, regardless of whether the value is null.
 */
internal object OptionalFieldsAdapter : Adapter<app.graphql.OptionalTriple> {
    /**
     * Never returns normally: it throws whatever AdapterErrors.unsupportedOperation builds from
     * the reader, the scalar adapters and three decoded strings.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql.OptionalTriple {
        throw AdapterErrors.unsupportedOperation(
            reader,
            StringDecryptor.decodeString(""),
            customScalarAdapters,
            StringDecryptor.decodeString(""),
            StringDecryptor.decodeString(""),
        )
    }

    /**
     * Members come out in the fixed order first, second, third, skipping any that are Absent.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: app.graphql.OptionalTriple,
    ) {
        // An Absent field writes neither name nor value, so its key is left out; a Present null
        // still writes the name followed by a JSON null.
        if (value.first is Optional.Present) {
            writer.name(StringDecryptor.decodeString(StringTable.lookup(7331)))
            NullableStringAdapter
                .optional()
                .toJson(writer, customScalarAdapters, value.first)
        }
        if (value.second is Optional.Present) {
            writer.name(StringDecryptor.decodeString(""))
            NullableStringAdapter
                .optional()
                .toJson(writer, customScalarAdapters, value.second)
        }
        // The third field holds an Int, so it goes through NullableIntAdapter rather than the
        // string adapter used for the other two.
        if (value.third is Optional.Present) {
            writer.name(StringDecryptor.decodeString(StringTable.lookup(7332)))
            NullableIntAdapter
                .optional()
                .toJson(writer, customScalarAdapters, value.third)
        }
    }
}
