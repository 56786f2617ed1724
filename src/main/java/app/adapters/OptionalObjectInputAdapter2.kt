/*
 * Writes an OptionalValueInput as one optional key whose value is an object produced by
 * WideOptionalFieldsAdapter, and throws when asked to read. An Absent value leaves the key out. A
 * Present null writes the key with null through the nullable() layer. Any other Present value is
 * wrapped by obj() in its own JSON object.
 */
package app.adapters

import app.graphql.OptionalValueInput
import adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

object OptionalObjectInputAdapter2 : Adapter<OptionalValueInput> {
    /**
     * Always throws the AdapterErrors.create error, so this type can be written but never parsed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptionalValueInput {
        throw AdapterErrors.create(
            reader,
            StringDecryptor.decodeString(""),
            customScalarAdapters,
            StringDecryptor.decodeString(""),
            StringDecryptor.decodeString("")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OptionalValueInput) {
        if (value.value is Optional.Present) {
            writer.name(StringDecryptor.decodeString(""))
            WideOptionalFieldsAdapter.obj().nullable().optional()
                .toJson(writer, customScalarAdapters, value.value)
        }
    }
}
