/*
 * Writes a PresentOptionalInput as at most one field and never reads one, since fromJson throws
 * whatever AdapterErrors.readNotSupported builds. The field is written only when the wrapped value
 * is Optional.Present.
 */
package app.adapters

import adapters.AdapterErrors
import app.graphql.PresentOptionalInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import unnamed._u6e8u6e6u6e4

object OptionalAdapter : Adapter<PresentOptionalInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PresentOptionalInput {
        throw AdapterErrors.readNotSupported(reader, c1_2.xek(""), customScalarAdapters, c1_2.xek(""), c1_2.xek(""))
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PresentOptionalInput
    ) {
        // An Absent value leaves the enclosing object without this field. Present(null) still
        // writes the name, followed by a JSON null.
        if (value.value is Optional.Present)
        {
            writer.name(c1_2.xek(_u6e8u6e6u6e4.`_۟ۦۥ`(7334)))
            // optional() unwraps the Present, nullable() handles a null inside it, and obj()
            // surrounds FilterInputAdapter's fields with an object.
            FilterInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.value)
        }
    }
}
