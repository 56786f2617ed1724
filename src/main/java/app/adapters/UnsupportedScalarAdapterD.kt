/*
 * LargeOptionalFieldsInputAdapter wraps this adapter for optionJ, so serializing a ProfileInput
 * with a present non-null optionJ ends in this toJson throwing after validation, and reading is
 * rejected through AdapterErrors.unsupported.
 */
package app.adapters

import adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import validation.ObjectValidator

object UnsupportedScalarAdapterD : Adapter<kotlin.Any> {
    /**
     * The reader and scalar adapters are forwarded unchanged to the error factory, and nothing is
     * read from the reader first.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        throw AdapterErrors.unsupported(
            reader,
            StringDecoder.decode(""),
            customScalarAdapters,
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )

    // запись этого типа всегда завершается NullPointerException
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: kotlin.Any) {
        ObjectValidator.validate(value)
        throw NullPointerException()
    }
}
