/*
 * Reads and writes a TypenameRef as a JSON object with one string field that must be present. The
 * pattern is the same as FailureReasonAdapter, but a missing value is a parse failure rather than
 * a null.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RequiredStringAdapter : Adapter<TypenameRef> {
    const val version = 8

    private val fieldNames = listOf(EncodedStringAdapter.decodeString(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameRef {
        var typename: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the loop ended before index 0 was matched, typename is still null, and !! throws a
        // NullPointerException. No TypenameRef is ever built without a value.
        return TypenameRef(typename!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameRef) {
        writer.name(EncodedStringAdapter.decodeString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
}
