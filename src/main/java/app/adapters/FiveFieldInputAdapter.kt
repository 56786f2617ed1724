/*
 * Serializes a five-field input object to JSON and cannot read one back. toJson checks the fields
 * in a fixed order, and for each one holding Optional.Present it writes a key and then passes the
 * value to an adapter chain built for that field's type. It writes no braces itself, so callers
 * must wrap it with obj(), as the other input adapters here do.
 */
package app.adapters

import adapters.AdapterErrors
import app.graphql.OptionalQuintet
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

object FiveFieldInputAdapter : Adapter<OptionalQuintet> {
    /**
     * Never returns normally, because it throws whatever AdapterErrors.unsupported yields, so this
     * adapter serves only for writing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptionalQuintet =
        throw AdapterErrors.unsupported(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""), StringDecryptor.decodeString(""))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OptionalQuintet) {
        // An Absent field is skipped, which leaves its key out of the JSON entirely, while
        // Present(null) on a nullable field still writes the key with an explicit null.
        if (value.first is Optional.Present) {
            writer.name(StringDecryptor.decodeString(""))
            // There is no nullable() in this chain, so the value inside Present must be non-null
            // for StringScalarAdapterD to write it.
            StringScalarAdapterD.optional().toJson(writer, customScalarAdapters, value.first)
        }

        if (value.second is Optional.Present) {
            writer.name(StringDecryptor.decodeString(""))
            ScalarValueAdapter4.nullable().optional().toJson(writer, customScalarAdapters, value.second)
        }

        if (value.third is Optional.Present) {
            writer.name(StringDecryptor.decodeString(""))
            // Both the list and its elements may be null, so Present(listOf(a, null)) writes [a,
            // null] and Present(null) writes null.
            ScalarValueAdapter4.nullable().list().nullable().optional().toJson(writer, customScalarAdapters, value.third)
        }

        if (value.fourth is Optional.Present) {
            writer.name(StringDecryptor.decodeString(""))
            OptionalFieldsInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.fourth)
        }

        if (value.fifth is Optional.Present) {
            writer.name(StringDecryptor.decodeString(""))
            PostInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.fifth)
        }
    }
}
