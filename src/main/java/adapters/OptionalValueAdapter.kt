/*
 * Converts NamedEntries3, a required name plus an optional nested entries object, to and from
 * JSON. The nested object goes through VariantAdapter, buffered and nullable, in both directions,
 * and both methods use the same two keys.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.LeaderboardEntriesField
import app.graphql4.NamedEntries3
import unnamed.StringTable

object OptionalValueAdapter : Adapter<NamedEntries3> {
    private val fieldNames: List<String> = listOf(
        StringDecoder3.decrypt(StringTable.lookup(7764)),
        StringDecoder3.decrypt("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedEntries3 {
        var name: String? = null
        var moreEntries: LeaderboardEntriesField? = null
        while (true) {
            // Index 0 is the name key and index 1 the nested entries key, matching the order of
            // fieldNames.
            when (reader.selectName(fieldNames)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // Buffering with obj(true) lets VariantAdapter rewind within the nested object;
                // JSON null or a missing key leaves moreEntries null.
                1 -> moreEntries = VariantAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return NamedEntries3(
          name = name!!,
          moreEntries = moreEntries
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedEntries3) {
        writer.name(StringDecoder3.decrypt(StringTable.lookup(7764)))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name(StringDecoder3.decrypt(""))
        // toJson always writes the entries key, as JSON null when moreEntries is null.
        VariantAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
    }
}
