/*
 * Handles Object values without converting them in either direction, since both fromJson and
 * toJson throw.
 */
package app.adapters

import adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import validation.ObjectValidator

object UnimplementedAdapter3 : Adapter<Object> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Object {
        // The reader is handed to AdapterErrors.readNotSupported together with
        // customScalarAdapters, and its result is thrown.
        throw AdapterErrors.readNotSupported(reader, c1_2.xek(""), customScalarAdapters, c1_2.xek(""), c1_2.xek(""))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Object) {
        // Validation runs first; when it returns, a NullPointerException is thrown and no JSON is
        // emitted.
        ObjectValidator.validate(value)
        throw NullPointerException()
    }
}
