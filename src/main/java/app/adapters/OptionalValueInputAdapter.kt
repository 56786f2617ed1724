/*
 * Serializes a single-field input object whose field nests a LargeOptionalFieldsInputAdapter
 * object. It is reached from OptionalFieldInputAdapter, which gives three levels of nested
 * objects. An Absent field writes nothing, and fromJson always throws.
 */
package app.adapters

import adapters.AdapterErrors
import app.graphql.PresentOptionalSingle
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

object OptionalValueInputAdapter : Adapter<PresentOptionalSingle> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PresentOptionalSingle =
        throw AdapterErrors.unsupported(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""), StringDecryptor.decodeString(""))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PresentOptionalSingle) {
        if (value.value is Optional.Present) {
            writer.name(StringDecryptor.decodeString(""))
            // obj() opens and closes the braces around the nested fields, because
            // LargeOptionalFieldsInputAdapter, like these adapters, would otherwise write only
            // bare key/value pairs.
            LargeOptionalFieldsInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.value)
        }
    }
}
