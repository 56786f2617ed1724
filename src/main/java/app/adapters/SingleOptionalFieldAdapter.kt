/*
 * Writes a FilterInput as JSON fields for a GraphQL request and cannot read one back, since
 * fromJson always throws the error built by AdapterErrors.adapterError. toJson emits only field
 * names and values, so the caller must already have opened the enclosing object, as obj() does for
 * nested inputs.
 */
package app.adapters

import adapters.AdapterErrors
import app.graphql.FilterInput
import app.graphql.PresentOptionalSingle
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import unnamed._u6e8u6e6u6e4

object SingleOptionalFieldAdapter : Adapter<FilterInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterInput {
        throw AdapterErrors.adapterError(
            reader, c1_2.xek(""), customScalarAdapters, c1_2.xek(""), c1_2.xek("")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FilterInput) {

        // Absent leaves the key out of the output entirely, while Present(null) still writes the
        // key and then null through the nullable wrapper.
        if (value.value is Optional.Present) {
            writer.name(c1_2.xek(_u6e8u6e6u6e4.`_۟ۦۥ`(7337)))
            OptionalValueInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.value as Optional.Present<PresentOptionalSingle?>)
        }
    }
}
