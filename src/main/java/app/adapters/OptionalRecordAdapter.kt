/*
 * Writes a PresentValueWithKeyInput as one or two fields and rejects reading through
 * AdapterErrors.readNotSupported. The value field depends on Optional.Present and is encoded
 * through PageInputAdapter. The key string follows it and is written on every call.
 */
package app.adapters

import adapters.AdapterErrors
import app.graphql.PresentValueWithKeyInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import unnamed._u6e8u6e6u6e4

object OptionalRecordAdapter : Adapter<PresentValueWithKeyInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PresentValueWithKeyInput {
        throw AdapterErrors.readNotSupported(reader, c1_2.xek(""), customScalarAdapters, c1_2.xek(""), c1_2.xek(""))
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PresentValueWithKeyInput
    ) {
        // With an Absent value only the key pair appears in the output. With Present(null), the
        // first pair carries a JSON null and the key comes second.
        if (value.value is Optional.Present)
        {
            writer.name(c1_2.xek(_u6e8u6e6u6e4.`_۟ۦۥ`(7334)))
            PageInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.value)
        }
        // The key sits outside the conditional, so it is emitted whether or not the value field
        // was written before it.
        writer.name(c1_2.xek(_u6e8u6e6u6e4.`_۟ۦۥ`(7335)))
        StringAdapter.toJson(writer, customScalarAdapters, value.key)

    }
}
