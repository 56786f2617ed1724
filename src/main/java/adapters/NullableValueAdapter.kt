package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.TokenValue

/**
 * @Class | NullableValueAdapter
 * @Super Class | Adapter<TokenValue>
 */
object NullableValueAdapter : Adapter<TokenValue> {
    // Properties + | fieldNames
    private val fieldNames: List<String> = listOf(TypedItemAdapter.decrypt(""))

    // Fields | BUFFER_SIZE
    const val BUFFER_SIZE = 8

    /**
     * @Override Properties | From Json
     * @param reader: JsonReader | customScalarAdapters: CustomScalarAdapters
     * @Return TokenValue
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TokenValue {
        var value: String? = null

        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return TokenValue(
            value = value
        )
    }

    /**
     * @Override Properties | To Json
     * @param writer: JsonWriter | customScalarAdapters: CustomScalarAdapters | value: TokenValue
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TokenValue
    ) {
        writer.name(TypedItemAdapter.decrypt(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
