package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object AnyPairAdapter : Adapter<AnyPair2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyPair2 {
        var markedReadAt: Any? = null
        var unlockedAt: Any? = null

        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> markedReadAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> unlockedAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }


        return AnyPair2(
            markedReadAt = markedReadAt!!,
            unlockedAt = unlockedAt
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnyPair2) {
        writer.name(EncodedStringAdapter.decodeString("")).apply {AnyAdapter.toJson(writer, customScalarAdapters, value.markedReadAt)}
        writer.name(EncodedStringAdapter.decodeString(StringTable.lookup(7815))).apply {NullableAnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)}
    }

    private val NAMES: List<String> = listOf(EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString(StringTable.lookup(7815)))
}
