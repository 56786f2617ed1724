/*
 * Turns a ProfileInput2 into JSON fields and cannot read one back. toJson checks six Optional
 * fields in a fixed order and writes a key and value only for those that are Optional.Present, so
 * Absent fields leave no trace in the output. Each value passes through an Apollo adapter wrapped
 * with optional(). The third and sixth fields also get nullable(), so a Present null comes out as
 * an explicit JSON null.
 */
package app.adapters

import app.graphql.ProfileInput2
import adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import unnamed.StringTable

object OptionalFieldsInputAdapter : Adapter<ProfileInput2> {
    /**
     * Reading is not supported: the method throws the error that AdapterErrors.create builds from
     * the reader and the scalar adapters, so it never returns a ProfileInput2.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileInput2 {
        throw AdapterErrors.create(
            reader,
            StringDecryptor.decodeString(""),
            customScalarAdapters,
            StringDecryptor.decodeString(""),
            StringDecryptor.decodeString("")
        )
    }

    /**
     * Writes only name and value pairs, with no beginObject or endObject, so the caller must
     * already have opened the enclosing JSON object. Keys appear in field order, one to six.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileInput2) {
        // For example, Optional.Present(5) writes this key followed by 5, Optional.Present(null)
        // writes the key followed by null, and Optional.Absent writes neither.
        if (value.optionalField1 is Optional.Present) {
            writer.name(StringDecryptor.decodeString(StringTable.lookup(7333)))
            NullableIntAdapter.optional()
                .toJson(writer, customScalarAdapters, value.optionalField1)
        }
        if (value.optionalField2 is Optional.Present) {
            writer.name(StringDecryptor.decodeString(""))
            NullableIntAdapter.optional()
                .toJson(writer, customScalarAdapters, value.optionalField2)
        }
        if (value.optionalField3 is Optional.Present) {
            writer.name(StringDecryptor.decodeString(""))
            ScalarWrapperAdapter2.nullable().optional()
                .toJson(writer, customScalarAdapters, value.optionalField3)
        }
        if (value.optionalField4 is Optional.Present) {
            writer.name(StringDecryptor.decodeString(""))
            NullableIntAdapter.optional()
                .toJson(writer, customScalarAdapters, value.optionalField4)
        }
        if (value.optionalField5 is Optional.Present) {
            writer.name(StringDecryptor.decodeString(""))
            NullableIntAdapter.optional()
                .toJson(writer, customScalarAdapters, value.optionalField5)
        }
        if (value.optionalField6 is Optional.Present) {
            writer.name(StringDecryptor.decodeString(""))
            StringScalarAdapterB.nullable().optional()
                .toJson(writer, customScalarAdapters, value.optionalField6)
        }
    }
}
