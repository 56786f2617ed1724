/*
 * Reads and writes a TwoFieldData: a required __typename plus content from ResultAdapter3 that
 * exists only for certain types. fromJson finds the typename, rewinds, and has ResultAdapter3
 * parse the same object only when the typename matches the listed possible type. toJson writes the
 * typename and then, when content is present, ResultAdapter3's fields into the same object.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import unnamed.StringTable

object StringWithOptionalAdapter : Adapter<TwoFieldData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TwoFieldData {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        check(typename != null) { EncodedStringAdapter.decode("") }
        reader.rewind()
        // evaluate checks the typename against the possible-types list, using the operation's
        // variables; a typename that does not match leaves content null, and ResultAdapter3 is
        // never called.
        val content = if (possibleTypes(EncodedStringAdapter.decode(StringTable.get(7816))).evaluate(customScalarAdapters.variables(), typename)) ResultAdapter3.fromJson(reader, customScalarAdapters) else null
        return TwoFieldData(typename!!, content)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TwoFieldData) {
        writer.name(_TYPENAME)
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // A null content adds nothing after the typename, which mirrors the case where fromJson
        // skipped ResultAdapter3.
        value.content?.let { ResultAdapter3.writeTo(writer, customScalarAdapters, it) }
    }

    private val _TYPENAME = EncodedStringAdapter.decode("")
    private val RESPONSE_NAMES = listOf(_TYPENAME)

    const val VERSION = 8
}
