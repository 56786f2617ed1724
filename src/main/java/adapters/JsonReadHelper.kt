package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

// Reads the next value as a non-null string (an enum's or a scalar's raw value).
object JsonReadHelper {
    fun readString(reader: JsonReader, first: String, customScalarAdapters: CustomScalarAdapters, second: String): String =
        reader.nextString() ?: throw NullPointerException(first + second)

    fun read(reader: JsonReader, first: String, customScalarAdapters: CustomScalarAdapters, second: String) =
        readString(reader, first, customScalarAdapters, second)

    fun readStringValue(reader: JsonReader, first: String, customScalarAdapters: CustomScalarAdapters, second: String) =
        readString(reader, first, customScalarAdapters, second)
}
