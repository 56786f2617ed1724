/*
 * Converts a StatValue to and from a GraphQL JSON object whose two fields, a string and an int,
 * are both required. fromJson collects the fields in any order and then builds the value. toJson
 * writes the name field and then the count field.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringAndIntAdapter : Adapter<StatValue> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatValue {
        var name: String? = null
        var count: Int? = null

        while (true) {
            // Index 0 is NAME and 1 is COUNT, following the order of RESPONSE_NAMES; the loop
            // stops when no further listed field is found.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A field missing from the JSON leaves its local null, so !! throws NullPointerException;
        // for name "a" and count 3 the result is StatValue("a", 3).
        return StatValue(name!!, count!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatValue) {
        writer.name(NAME)
        StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
        writer.name(COUNT)
        IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValueAsInt)
    }

    private val NAME = EncodedStringAdapter.decode("")
    private val COUNT = EncodedStringAdapter.decode("")
    private val RESPONSE_NAMES = listOf(NAME, COUNT)

    const val VERSION = 8
}
