/*
 * Writes a two-field input object, a nested object followed by an optional integer, and emits a
 * key only for fields marked Optional.Present. Reading always throws. The nested object gets its
 * braces from obj() around OptionalFieldsInputAdapterNd.
 */
package app.adapters

import adapters.AdapterErrors
import app.graphql.PresentOptionalPairTwo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

object TwoFieldInputAdapter : Adapter<PresentOptionalPairTwo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PresentOptionalPairTwo =
        throw AdapterErrors.unsupported(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""), StringDecryptor.decodeString(""))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PresentOptionalPairTwo) {
        if (value.first is Optional.Present) {
            writer.name(StringDecryptor.decodeString(""))
            // Present(null) writes null for this key, and a non-null value is written as a
            // complete braced object.
            OptionalFieldsInputAdapterNd.obj().nullable().optional().toJson(writer, customScalarAdapters, value.first)
        }

        if (value.second is Optional.Present) {
            writer.name(StringDecryptor.decodeString(""))
            // NullableIntAdapter admits null, so Present(5) writes 5 and Present(null) writes
            // null, while Absent leaves the key out.
            NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.second)
        }
    }
}
