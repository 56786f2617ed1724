/*
 * An Adapter<Any> that refuses both directions. Reading throws the result of
 * AdapterErrors.unsupportedOperation. Writing calls ObjectValidator.validate and then throws
 * NullPointerException.
 */
package app.adapters

import adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import validation.ObjectValidator

// Adapter that supports neither reading nor writing
internal object UnsupportedAdapterSeven : Adapter<Any> {
    /**
     * Never returns normally; it throws an error built from the reader, the scalar adapters and
     * three decoded strings.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        throw AdapterErrors.unsupportedOperation(
            reader,
            StringDecryptor.decodeString(""),
            customScalarAdapters,
            StringDecryptor.decodeString(""),
            StringDecryptor.decodeString("")
        )
    }

    /**
     * Validation precedes the throw, and the writer receives nothing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        ObjectValidator.validate(value)
        // Encoding this type is not possible
        throw NullPointerException()
    }
}
