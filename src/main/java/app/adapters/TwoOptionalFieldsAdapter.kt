/*
 * Writes a PresentOptionalPair for a request, emitting first and then second only when each is
 * Optional.Present. Each is a nested object wrapped as object, nullable and optional, with first
 * delegated to ItemAdapter and second to OptionalFieldsInputAdapterMd. fromJson always throws the
 * error from AdapterErrors.adapterError.
 */
package app.adapters

import adapters.AdapterErrors
import app.graphql.SevenOptionalInput
import app.graphql.PresentOptionalPair
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import unnamed._u6e8u6e6u6e4

object TwoOptionalFieldsAdapter : Adapter<PresentOptionalPair> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PresentOptionalPair {
        throw AdapterErrors.adapterError(
            reader, c1_2.xek(""), customScalarAdapters, c1_2.xek(""), c1_2.xek("")
        )
    }

    /**
     * Only fields are written here and the enclosing braces come from the caller, so with first
     * Present and second Absent the output inside that object is a single key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PresentOptionalPair) {

        if (value.first is Optional.Present) {
            writer.name(c1_2.xek(_u6e8u6e6u6e4.`_۟ۦۥ`(7337)))
            ItemAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.first as Optional.Present<Any?>)
        }
        if (value.second is Optional.Present) {
            writer.name(c1_2.xek(_u6e8u6e6u6e4.`_۟ۦۥ`(7341)))
            OptionalFieldsInputAdapterMd.obj().nullable().optional().toJson(writer, customScalarAdapters, value.second as Optional.Present<SevenOptionalInput?>)
        }
    }
}
