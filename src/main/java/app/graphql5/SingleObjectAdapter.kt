/*
 * Maps an object holding one optional nested artwork link, parsed by NameAdapter, to an
 * ArtworkHolder and back.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SingleObjectAdapter : Adapter<ArtworkHolder> {

    private val names = listOf(
        EncodedStringAdapter.decodeString("")
    )

    /**
     * With a single listed key selectName can only return 0 for a match, and an object lacking
     * that key gives an ArtworkHolder with a null artwork rather than an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkHolder {
        var __artwork: LinkUrl? = null
        while (true) {
            when (reader.selectName(names)) {
                0 -> __artwork = NameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> return ArtworkHolder(__artwork)
            }
        }
    }

    /**
     * nullable() writes JSON null for a missing artwork and otherwise lets the object wrapper emit
     * NameAdapter's fields inside their own braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkHolder) {
        writer.name(EncodedStringAdapter.decodeString(""))
        NameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
    }

}
