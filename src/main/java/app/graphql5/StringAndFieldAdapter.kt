/*
 * Apollo Adapter for a TypedGameSummary. It first scans the object for __typename, then rewinds
 * and reads the whole object again as a PageContentFragment through ConnectionAdapter2, pairing
 * the two results.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object StringAndFieldAdapter : Adapter<TypedGameSummary> {
    private val FIELD_NAMES: List<String>

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypedGameSummary {
        var __typename: String?
        __typename = null
        while (true) {
            if (reader.selectName(FIELD_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                continue
            } else {
                break
            }
        }
        // __typename is mandatory: without it the read fails with IllegalStateException before the
        // fragment is parsed.
        if (__typename == null) {
            throw IllegalStateException(decodeString("").toString())
        } else {
          // rewind returns the reader to the start of the current object. The fragment parse needs
          // this because the scan above has already consumed fields.
          reader.rewind()
          val gameSummary: PageContentFragment = ConnectionAdapter2.fromJson(reader, customScalarAdapters)
          return TypedGameSummary(__typename, gameSummary)
        }
    }

    override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: TypedGameSummary,
        ) {
        writer.name(decodeString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // ConnectionAdapter2 writes its fields into the same JSON object right after __typename,
        // with no nested name of its own.
        ConnectionAdapter2.toJson(writer, customScalarAdapters, value.gameSummary)
    }

    init {
        val __typename: String = decodeString("")
        FIELD_NAMES = listOf(__typename)
    }
}
