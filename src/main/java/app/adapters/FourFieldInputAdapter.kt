/*
 * Writes a four-field input object as JSON key/value pairs, including only fields wrapped in
 * Optional.Present, in the order first to fourth. Reading is rejected. Every field accepts null
 * inside Present, so the output can carry an explicit null where an Absent field would have no key
 * at all.
 */
package app.adapters

import adapters.AdapterErrors
import app.graphql.FourOptionalInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import unnamed.StringTable

object FourFieldInputAdapter : Adapter<FourOptionalInput> {
    /**
     * Always throws the AdapterErrors.unsupported result, so this type can only be sent, never
     * parsed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FourOptionalInput =
        throw AdapterErrors.unsupported(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""), StringDecryptor.decodeString(""))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FourOptionalInput) {
        if (value.first is Optional.Present) {
            // The key is written before the value adapter runs because a JsonWriter inside an
            // object expects a name and then a value.
            writer.name(StringDecryptor.decodeString(StringTable.stringAt(7338)))
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.first)
        }

        if (value.second is Optional.Present) {
            writer.name(StringDecryptor.decodeString(""))
            // NullableStringAdapter already admits null, while this custom scalar adapter gets the
            // same ability only through the explicit nullable() step.
            StringScalarAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.second)
        }

        if (value.third is Optional.Present) {
            writer.name(StringDecryptor.decodeString(""))
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.third)
        }

        if (value.fourth is Optional.Present) {
            writer.name(StringDecryptor.decodeString(""))
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.fourth)
        }
    }
}
