/*
 * Maps FetchStatus to and from a bare JSON string, through rawValue when writing and safeValueOf
 * when reading.
 */
package app.adapters

import app.graphql.FetchStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// Adapter for FetchStatus, read and written as its raw string value
internal object StringScalarAdapter : Adapter<FetchStatus> {
    /**
     * readString takes the string token from the reader, and safeValueOf converts it into a
     * FetchStatus.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchStatus {
        val rawValue = adapters.JsonReadHelper.readString(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""))
        return FetchStatus.safeValueOf(rawValue)
    }

    /**
     * Emits a value without a name; the surrounding member name has to be written by the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchStatus) {
        writer.value(value.rawValue)
    }
}
