/*
 * Reads and writes an AccessResult that holds up to two type-dependent branches. fromJson reads
 * the type name, then for each branch rewinds and runs PairAdapter2 or IdAndTypeAdapter only if
 * that branch's possible-type condition matches. toJson writes the name and then every non-null
 * branch in the same order.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.AccessResult
import unnamed.StringTable

// Adapter that dispatches between two fragment adapters by type condition
object TwoOptionalFragmentsAdapter : Adapter<AccessResult> {

    private val FIELD_NAMES = listOf(StringDecoder3.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessResult {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The lazy message is built only when the name is null. In that case check throws
        // IllegalStateException and no branch is parsed.
        check(__typename != null) { StringDecoder3.decrypt("") }

        reader.rewind()
        val onAccess =
            if (possibleTypes(StringDecoder3.decrypt(StringTable.getString(7774))).evaluate(customScalarAdapters.variables(),
                    __typename)
            ) PairAdapter2.fromJson(reader, customScalarAdapters) else null

        // A second rewind is needed because PairAdapter2 may have moved the reader, and
        // IdAndTypeAdapter must also begin at the object's first field.
        reader.rewind()
        val onAccessDeniedError =
            if (possibleTypes(StringDecoder3.decrypt("")).evaluate(customScalarAdapters.variables(),
                    __typename)
            ) IdAndTypeAdapter.fromJson(reader, customScalarAdapters) else null

        return AccessResult(__typename, onAccess, onAccessDeniedError)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessResult) {
        writer.name(StringDecoder3.decrypt(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        value.onNGPAccess?.let { PairAdapter2.toJson(writer, customScalarAdapters, it) }
        value.onNGPAccessDeniedError?.let { IdAndTypeAdapter.toJson(writer, customScalarAdapters, it) }
    }

    const val ADAPTER_VERSION = 8
}
