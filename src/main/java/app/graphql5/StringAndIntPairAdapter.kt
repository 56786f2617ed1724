/*
 * Converts a VideoRef to and from a GraphQL JSON object that holds a required __typename string
 * and a required int video id. fromJson gathers both fields in any order before it constructs the
 * value. toJson writes them in a fixed order, typename and then video id, into an object the
 * caller has opened.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringAndIntPairAdapter : Adapter<VideoRef> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoRef {
        var typename: String? = null
        var videoId: Int? = null

        while (true) {
            // Matching is by position in RESPONSE_NAMES, so reordering that list would change
            // which local each field lands in.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> videoId = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields must appear: if either is absent, its local stays null and !! throws
        // NullPointerException instead of building a partial VideoRef.
        return VideoRef(typename!!, videoId!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoRef) {
        writer.name(TYPENAME)
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name(VIDEO_ID)
        IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
    }

    private val TYPENAME = EncodedStringAdapter.decode("")
    private val VIDEO_ID = EncodedStringAdapter.decode("")
    private val RESPONSE_NAMES = listOf(TYPENAME, VIDEO_ID)

    const val VERSION = 8
}
