/*
 * Reads and writes an IconHolder whose single field is a nested object parsed by FlagsAdapter,
 * allowing that object to be JSON null.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

object OptionalObjectAdapter : Adapter<IconHolder> {
    private val nameList: List<String> = listOf(decodeString(StringTable.get(7802)))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IconHolder {
        var icon: ImageHolder? = null
        while (true) {
            when (reader.selectName(nameList)) {
                // obj(true) handles the nested object's begin and end markers around FlagsAdapter
                // and buffers the object first so it can be rewound; nullable() turns a JSON null
                // into a null icon.
                0 -> icon = FlagsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return IconHolder(icon)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IconHolder
    ) {
        writer.name(decodeString(StringTable.get(7802)))
        // A null icon is written as JSON null.
        FlagsAdapter.obj(true).nullable().toJson(writer,
            customScalarAdapters, value.icon)
    }
}
