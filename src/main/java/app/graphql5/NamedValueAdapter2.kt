/*
 * Maps a JSON object with two keys to a LabelledValue and back: key 0 becomes the label as a
 * string, and key 1 becomes the value as an untyped JSON value read by AnyAdapter.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object NamedValueAdapter2 : Adapter<LabelledValue> {
    private val KEYS = listOf(EncodedStringAdapter.decodeString(StringTable.lookup(7790)), EncodedStringAdapter.decodeString(""))
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LabelledValue {
        var label: String? = null
        var value: Any? = null
        while (true) {
            // Keys may arrive in any order, and a repeated key overwrites the earlier value; the
            // loop ends once selectName returns no listed index.
            when (reader.selectName(KEYS)) {
                0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required: if either key was absent, the !! throws NullPointerException.
        return LabelledValue(label = label!!, value = value!!)
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LabelledValue) {
        writer.name(EncodedStringAdapter.decodeString(StringTable.lookup(7790)))
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name(EncodedStringAdapter.decodeString(""))
        AnyAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
