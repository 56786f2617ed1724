/*
 * Reads and writes a VideoHolder2 whose single field is an optional nested object. Both directions
 * wrap StringAndIntPairAdapter with obj() and nullable(), so a JSON null becomes a null video and
 * a present object is read or written between its own braces by the wrapper.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NullableNestedAdapter : Adapter<VideoHolder2> {
    private val RESPONSE_NAMES = listOf(k0_2.uE(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoHolder2 {
        var videoRef: VideoRef? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Stays null if the name never appears in the object.
                0 -> videoRef = StringAndIntPairAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return VideoHolder2(
            videoRef
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoHolder2) {
        writer.name(k0_2.uE(""))
        StringAndIntPairAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.video)
    }
}
