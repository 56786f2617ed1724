/*
 * Adapter for a non-null value that cannot be serialized either way: fromJson throws the error
 * from AdapterErrors.adapterError, and toJson throws as well.
 */
package app.adapters

import adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import validation.ObjectValidator

object ThrowingWriteAdapterY0 : Adapter<Any> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        throw AdapterErrors.adapterError(
            reader, c1_2.xek(""), customScalarAdapters, c1_2.xek(""), c1_2.xek("")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // This input type cannot be written; toJson always fails.
        ObjectValidator.validate(value)
        // ObjectValidator.validate sees the value first, so an exception it raises takes
        // precedence over this NullPointerException, and writer is never touched.
        throw NullPointerException()
    }
}
