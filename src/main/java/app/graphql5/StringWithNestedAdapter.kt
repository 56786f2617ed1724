/*
 * Reads and writes a PageInfoHolder, made of a required __typename plus fields handled by
 * BooleanFlagsAdapter that sit in the same JSON object. fromJson first scans for the typename,
 * then rewinds so that BooleanFlagsAdapter can read the object again from its start. toJson writes
 * the typename and lets BooleanFlagsAdapter add its own fields beside it.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringWithNestedAdapter : Adapter<PageInfoHolder> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfoHolder {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An object without the typename field fails here with IllegalStateException, before any
        // nested read.
        check(typename != null) { EncodedStringAdapter.decode("") }
        // The loop above has moved the reader past fields that BooleanFlagsAdapter needs, so the
        // reader must return to the start of the object.
        reader.rewind()
        val pageInfo = BooleanFlagsAdapter.fromJson(reader, customScalarAdapters)
        return PageInfoHolder(typename!!, pageInfo)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfoHolder) {
        writer.name(_TYPENAME)
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No field name is written first, because BooleanFlagsAdapter's fields share the current
        // object with the typename.
        BooleanFlagsAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
    }

    private val _TYPENAME = EncodedStringAdapter.decode("")
    private val RESPONSE_NAMES = listOf(_TYPENAME)

    const val VERSION = 8
}
