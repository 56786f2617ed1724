/*
 * Writes a NamedFilterInput as JSON fields: name and type always as required strings, then filter
 * only when it is Optional.Present. fromJson always throws the error from
 * AdapterErrors.adapterError, so the adapter works only for writing.
 */
package app.adapters

import adapters.AdapterErrors
import app.graphql.NamedFilterInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional

object StringPairWithOptionalAdapter : Adapter<NamedFilterInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedFilterInput {
        throw AdapterErrors.adapterError(
            reader, c1_2.xek(""), customScalarAdapters, c1_2.xek(""), c1_2.xek("")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedFilterInput) {
        writer.name(c1_2.xek(""))
        val stringAdapter = StringAdapter
        stringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name(c1_2.xek(""))
        stringAdapter.toJson(writer, customScalarAdapters, value.type)

        // An Absent filter leaves its key out; Present("x") writes the key with "x", and
        // Present(null) still writes the key, with null, through NullableStringAdapter.
        if (value.filter is Optional.Present) {
            writer.name(c1_2.xek(""))
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.filter as Optional.Present<String?>)
        }
    }
}
