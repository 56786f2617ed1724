/*
 * Converts a KeyUrl to and from GraphQL JSON, reading two optional string fields named in NAMES
 * and writing them back under the same names in the same order. Neither field is required, so
 * fromJson never throws for a missing field and returns a KeyUrl holding nulls instead.
 */
package app.graphql5

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object OptionalStringPairAdapter :
    com.apollographql.apollo3.api.Adapter<KeyUrl> {

    val FIELD_COUNT = 8

    private val NAMES: List<String> = listOf(
        StringDecoder.decodeString(StringTable.lookup(7805)),
        StringDecoder.decodeString(StringTable.lookup(7806)),
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): KeyUrl {
        var code: String? = null
        var name: String? = null

        while (true) {
            // Index 0 fills key and index 1 fills url: the local variable called name feeds url,
            // not key. A field repeated in the input keeps its last value.
            when (reader.selectName(NAMES)) {
                0 -> code = NullableStringAdapter.fromJson(
                    reader,
                    customScalarAdapters,
                )

                1 -> name = NullableStringAdapter.fromJson(
                    reader,
                    customScalarAdapters,
                )

                else -> return KeyUrl(
                    key = code,
                    url = name,
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: KeyUrl,
    ) {
        writeValue(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value,
        )
    }

    /**
     * Emits key and then url, writing a JSON null for either when it is absent, and opens no
     * enclosing object of its own.
     */
    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: KeyUrl,
    ) {
        writer.name(StringDecoder.decodeString(StringTable.lookup(7805)))
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.key,
        )

        writer.name(StringDecoder.decodeString(StringTable.lookup(7806)))
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.url,
        )
    }
}
