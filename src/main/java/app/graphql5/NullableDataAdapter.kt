/*
 * Converts a Wrapper to and from a JSON object with one optional nested owner object.
 * TitledValueAdapter handles the owner's contents. Reading and writing use the same field name,
 * decoded from string table entry 7808.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

object NullableDataAdapter : Adapter<Wrapper> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Wrapper {
        var __owner: EntityConnectionHolder? = null
        while (true) {
            when (reader.selectName(NAMES)) {
                // obj(true) asks Apollo to buffer the nested object before TitledValueAdapter
                // reads it. nullable() turns a JSON null into a null owner.
                0 -> __owner = TitledValueAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No null check is needed: the owner is null both when the field is absent and when it is
        // JSON null.
        return Wrapper (
            owner = __owner
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Wrapper) {
        writer.name(EncodedStringAdapter.decodeString(StringTable.getString(7808)))
        TitledValueAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.owner)
    }

    private val NAMES: List<String> = listOf(
         EncodedStringAdapter.decodeString(StringTable.getString(7808))
    )

    const val SIZE: Int = 8
}
