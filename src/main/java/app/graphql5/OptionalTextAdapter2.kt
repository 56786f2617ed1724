package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OptionalTextAdapter2 : Adapter<ReloadReportedPayload2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReloadReportedPayload2 {
        var token: String? = null

        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }


        return ReloadReportedPayload2(
            token = token
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReloadReportedPayload2) {
        writer.name(EncodedStringAdapter.decodeString("")).apply {NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)}
    }

    private val NAMES: List<String> = listOf(EncodedStringAdapter.decodeString(""))
}
