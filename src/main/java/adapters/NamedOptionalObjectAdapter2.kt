/*
 * Converts a NamedEntries2 to and from a JSON object with two fields: a required string, stored as
 * the name, and an optional nested listing handled by ListingAdapter.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.LeaderboardResult
import app.graphql4.NamedEntries2
import unnamed.StringTable

object NamedOptionalObjectAdapter2 : Adapter<NamedEntries2> {

    private val FIELD_NAMES = listOf(StringDecoder3.decrypt(StringTable.getString(7764)), StringDecoder3.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedEntries2 {
        var uuid: String? = null
        var moreEntries: LeaderboardResult? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> uuid = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object so that adapters inside ListingAdapter can
                // rewind over it. nullable() turns a JSON null into a null moreEntries.
                1 -> moreEntries = ListingAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // uuid!! throws NullPointerException if the string field was never selected. For example,
        // an object holding only the listing field fails here.
        return NamedEntries2(uuid!!, moreEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedEntries2) {
        writer.name(StringDecoder3.decrypt(StringTable.getString(7764)))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name(StringDecoder3.decrypt(""))
        ListingAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
    }

    const val ADAPTER_VERSION = 8
}
