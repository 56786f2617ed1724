/*
 * Reads and writes a VideoSummary in two passes over one JSON object. The first pass collects the
 * typename, an Int video id and an optional nested artwork object. The reader then rewinds, and if
 * the typename satisfies a possibleTypes condition, IntValueAdapter reads the same object again to
 * fill onViewable. toJson writes the three fields, then appends onViewable's own fields into the
 * same object only when it is present.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import unnamed.StringTable

object ItemWithConditionAdapter : Adapter<VideoSummary> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoSummary {
        var __typename: String? = null
        var __videoId: Int? = null
        var __artwork: Endpoint? = null
        var __onViewable: RuntimeSecValue? = null
        while (true) {
            // Index order here must match the order of entries in NAMES: 0 typename, 1 video id, 2
            // artwork.
            when (reader.selectName(NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> __videoId = IntAdapter.fromJson(reader, customScalarAdapters)
                // nullable() turns a JSON null into a null artwork. A missing field also leaves it
                // null, because only videoId is forced below.
                2 -> __artwork = NullableStringPairAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The typename is required both for the model and for the type check below, so its absence
        // stops parsing here.
        if (__typename == null) {
            throw IllegalStateException(EncodedStringAdapter.decodeString("").toString())
        }
        // Rewinding returns the reader to the start of the object, so the conditional adapter sees
        // every field, including those the first loop skipped.
        reader.rewind()
        // evaluate tests the typename against the listed types, with the operation's variables
        // available. When it returns false, onViewable stays null.
        if (possibleTypes(EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString(StringTable.getString(7803)), EncodedStringAdapter.decodeString("")).evaluate(customScalarAdapters.variables(), __typename)) {
            __onViewable = IntValueAdapter.fromJson(reader, customScalarAdapters)
        }
        // Read only so that the model's static strings are set up
        VideoSummary.videoIdLabel
        // A missing video id makes the !! throw. The typename is already known to be non-null at
        // this point.
        return VideoSummary (
            typename = __typename,
            videoId = __videoId!!,
            artwork = __artwork,
            onViewable = __onViewable
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoSummary) {
        writer.name(EncodedStringAdapter.decodeString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name(EncodedStringAdapter.decodeString(""))
        IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
        writer.name(EncodedStringAdapter.decodeString(""))
        NullableStringPairAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
        // A null onViewable adds no fields, which matches a read where the type check failed.
        if (value.onViewable != null)
            IntValueAdapter.toJson(writer, customScalarAdapters, value.onViewable)
    }

    private val NAMES: List<String> = listOf(
         EncodedStringAdapter.decodeString(""),
         EncodedStringAdapter.decodeString(""),
         EncodedStringAdapter.decodeString("")
    )

    const val SIZE: Int = 8
}
