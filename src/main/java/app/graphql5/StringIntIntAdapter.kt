package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringIntIntAdapter : Adapter<StatValue2> {
    const val version = 8

    private val fieldNames = listOf(
        EncodedStringAdapter.decodeString(""),    // 0 -> statDefinitionName
        EncodedStringAdapter.decodeString(""),  // 1 -> statValue
        EncodedStringAdapter.decodeString("")  // 2 -> aggregatedStatValue
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatValue2 {
        var definitionName: String? = null
        var rawValue: Int? = null
        var aggregatedValue: Int? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> definitionName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> rawValue = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> aggregatedValue = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                else -> return StatValue2(
                    definitionName!!,
                    rawValue!!,
                    aggregatedValue!!
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatValue2) {
        writer.name(EncodedStringAdapter.decodeString(""))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
        writer.name(EncodedStringAdapter.decodeString(""))
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.statValue)
        writer.name(EncodedStringAdapter.decodeString(""))
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
    }
}
