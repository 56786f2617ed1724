/*
 * Maps a StatValue2 to and from a JSON object with one string field and two integer fields.
 * fromJson stores each field as selectName reports it, so fields may come in any order. It builds
 * the result as soon as selectName returns something outside 0 to 2. toJson writes the three
 * fields in the order of the fieldNames list.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringIntIntAdapter : Adapter<StatValue2> {
    const val version = 8

    /**
     * The position of each entry is the index that selectName returns. The order must stay in step
     * with the branches of the when in fromJson.
     */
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
            // Any result other than 0, 1 or 2 returns straight out of the loop. All three fields
            // must have been read by then, or a !! throws. For example, an object that holds only
            // the name and statValue fails on aggregatedValue.
            when (reader.selectName(fieldNames)) {
                0 -> definitionName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> rawValue = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> aggregatedValue = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> return StatValue2(
                    definitionName!!,
                    rawValue!!,
                    aggregatedValue!!
                )
            }
        }
    }

    /**
     * Names are written in the same order as fieldNames, each followed by its value, so fromJson
     * reads the output back into the same properties.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatValue2) {
        writer.name(EncodedStringAdapter.decodeString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
        writer.name(EncodedStringAdapter.decodeString(""))
        IntAdapter.toJson(writer, customScalarAdapters, value.statValue)
        writer.name(EncodedStringAdapter.decodeString(""))
        IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
    }
}
