/*
 * Converts a FragmentPair to and from JSON with two nested object fields, both optional. They are
 * read by name in any order and written back in a fixed order.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SectionAdapter3 : Adapter<FragmentPair> {
    private val names: List<String> = listOf(
        EncodedStringAdapter.decodeString(""),
        EncodedStringAdapter.decodeString("")
    )

    val maxDepth: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FragmentPair {
        var primary: TypedEntityRef? = null
        var secondary: VerticalArtworkHolder? = null
        while (true) {
            when (reader.selectName(this.names)) {
                // obj(true) reads this nested object through Apollo's buffered object adapter, and
                // nullable() lets a JSON null become a null primary.
                0 -> primary = NamedValueAdapter3.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)
                1 -> secondary = NullableItemAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No !! is applied, so an absent key just leaves its field null instead of throwing.
        return FragmentPair(primary, secondary)
    }

    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FragmentPair) {
        // The written names must match the names list order for a round trip to read back the same
        // fields.
        writer.name(EncodedStringAdapter.decodeString(""))
        NamedValueAdapter3.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.primary)
        writer.name(EncodedStringAdapter.decodeString(""))
        NullableItemAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.secondary)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FragmentPair) {
        writeTo(writer, customScalarAdapters,value)
    }
}
