/*
 * Stateless adapter that refuses both directions: fromJson throws the error
 * AdapterErrors.unsupported builds from the reader and adapters, and toJson throws after
 * ObjectValidator.validate has inspected the value.
 */
package app.adapters

import adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import validation.ObjectValidator

object UnsupportedScalarAdapterG : Adapter<kotlin.Any> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters) =
        throw AdapterErrors.unsupported(
            reader,
            StringDecoder.decode(""),
            adapters,
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )// чтение JSON не поддерживается, всегда выбрасывается exception

    // запись этого типа всегда завершается NullPointerException
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: kotlin.Any) {
        // If validate throws, that exception propagates instead; otherwise the
        // NullPointerException below ends the call.
        ObjectValidator.validate(value)
        throw NullPointerException()
    }
}
