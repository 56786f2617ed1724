/*
 * Converts a KeyedCount to and from GraphQL JSON using four field names: three required values
 * (two strings and an int) and one optional string. fromJson collects whichever listed fields
 * appear, in any order, and builds the result once selectName returns anything other than 0 to 3.
 * writeValue emits the four fields in NAMES order under the same names.
 */
package app.graphql5

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object TaggedRecordAdapter :
    com.apollographql.apollo3.api.Adapter<KeyedCount> {

    val FIELD_COUNT = 8

    private val NAMES: List<String> = listOf(
        StringDecoder.decodeString(""),
        StringDecoder.decodeString(""),
        StringDecoder.decodeString(""),
        StringDecoder.decodeString(StringTable.lookup(7799)),
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): KeyedCount {
        var key: String? = null
        var order: Int? = null
        var topic: String? = null
        var variant: String? = null

        while (true) {
            // Indexes 0 to 3 map to key, count, label and hint in that order, with the locals
            // order, topic and variant feeding count, label and hint.
            when (reader.selectName(NAMES)) {
                0 -> key = StringAdapter.fromJson(
                    reader,
                    customScalarAdapters,
                )

                1 -> order = IntAdapter.fromJson(
                    reader,
                    customScalarAdapters,
                )

                2 -> topic = StringAdapter.fromJson(
                    reader,
                    customScalarAdapters,
                )

                3 -> variant = NullableStringAdapter.fromJson(
                    reader,
                    customScalarAdapters,
                )

                else -> {
                    KeyedCount.toStringAfterKey
                    // An absent key, count or label makes its !! throw a NullPointerException,
                    // while an absent hint stays null. A field repeated in the input keeps its
                    // last value.
                    return KeyedCount(
                        key = key!!,
                        count = order!!,
                        label = topic!!,
                        hint = variant,
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: KeyedCount,
    ) {
        writeValue(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value,
        )
    }

    /**
     * IntAdapter writes count as a JSON number. Like the other writers here, this opens no object
     * and relies on the caller having one open.
     */
    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: KeyedCount,
    ) {
        writer.name(StringDecoder.decodeString(""))
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.key,
        )

        writer.name(StringDecoder.decodeString(""))
        IntAdapter.toJson(
            writer,
            customScalarAdapters,
            value.count,
        )

        writer.name(StringDecoder.decodeString(""))
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.label,
        )

        writer.name(StringDecoder.decodeString(StringTable.lookup(7799)))
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.hint,
        )
    }
}
