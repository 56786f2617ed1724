/*
 * Writes a RangeInput for a request by checking field1, field2 and field3 in that order and
 * emitting only those that are Optional.Present. field1 is a nested object written through
 * OptionalFieldsInputAdapter2, while field2 and field3 are nullable integers. fromJson always
 * throws the error from AdapterErrors.adapterError.
 */
package app.adapters

import adapters.AdapterErrors
import app.graphql.RangeInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

object ThreeOptionalFieldsAdapter : Adapter<RangeInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RangeInput {
        throw AdapterErrors.adapterError(
            reader, c1_2.xek(""), customScalarAdapters, c1_2.xek(""), c1_2.xek("")
        )
    }

    /**
     * Each field is guarded on its own: with only field3 Present a single entry is written, and
     * with all three Absent nothing is written at all.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RangeInput) {

        if (value.field1 is Optional.Present) {
            writer.name(c1_2.xek(""))
            OptionalFieldsInputAdapter2.obj().nullable().optional().toJson(writer, customScalarAdapters, value.field1 as Optional.Present<Any?>)
        }
        if (value.field2 is Optional.Present) {
            writer.name(c1_2.xek(""))
            NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.field2 as Optional.Present<Int?>)
        }
        if (value.field3 is Optional.Present) {
            writer.name(c1_2.xek(""))
            NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.field3 as Optional.Present<Int?>)
        }
    }
}
