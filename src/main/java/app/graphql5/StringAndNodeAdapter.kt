/*
 * Converts a ButtonNode in two passes. It first reads the typename, then rewinds so that
 * StringWithOptionalAdapter can read the whole object as the pinotButton part. On write, the
 * typename goes first, and the nested adapter's fields follow in the same object.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringAndNodeAdapter : Adapter<ButtonNode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ButtonNode {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Parsing stops with an exception when no typename was found, so ButtonNode never holds a
        // null typename.
        if (__typename == null) {
            throw IllegalStateException(EncodedStringAdapter.decodeString("").toString())
        }
        // Without this rewind, StringWithOptionalAdapter would start after the typename and miss
        // the fields the first loop skipped.
        reader.rewind()
        // Unlike a conditional fragment, this part is always read, whatever the typename.
        val __pinotButton = StringWithOptionalAdapter.fromJson(reader, customScalarAdapters)
        return ButtonNode (
            __typename = __typename,
            pinotButton = __pinotButton
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ButtonNode) {
        writer.name(EncodedStringAdapter.decodeString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name is written before this call, because the nested adapter writes its fields
        // directly into the current object.
        StringWithOptionalAdapter.toJson(writer, customScalarAdapters, value.pinotButton)
    }

    private val NAMES: List<String> = listOf(
         EncodedStringAdapter.decodeString("")
    )

    const val SIZE: Int = 8
}
