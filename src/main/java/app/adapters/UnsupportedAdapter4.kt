/*
 * Blocks conversion both ways for a value typed as Any. fromJson throws what AdapterErrors.create
 * returns and never reads a token. toJson passes the value through ObjectValidator.validate and
 * then throws, so the writer receives no output.
 */
package app.adapters

import validation.ObjectValidator
import adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UnsupportedAdapter4 : Adapter<Any> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Any {
        throw AdapterErrors.create(
            reader,
            StringDecryptor.decodeString(""),
            customScalarAdapters,
            StringDecryptor.decodeString(""),
            StringDecryptor.decodeString("")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any
    ) {
        // The order matters: a failure inside validate surfaces to the caller instead of the
        // NullPointerException.
        ObjectValidator.validate(value)
        // Serializing this type always fails.
        throw NullPointerException()
    }
}
