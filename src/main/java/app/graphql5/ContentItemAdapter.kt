/*
 * Reads and writes PageTrackingRequest, whose fragment part is decoded only for matching
 * typenames. fromJson makes a first pass for the typename and requestId, rewinds, and then hands
 * the same reader to PairAdapter3 when the typename qualifies. toJson writes the two plain keys
 * and lets PairAdapter3 add the fragment's keys to the same object.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import unnamed.StringTable

object ContentItemAdapter : Adapter<PageTrackingRequest> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageTrackingRequest {
        var typename: String? = null
        var requestId: String? = null
        var trackingInfo: GameIdentifier? = null

        while (true) {
            // Any result other than index 0 or 1 ends the first pass, so the fragment's fields are
            // left for the second pass.
            when (reader.selectName(NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> requestId = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The typename decides whether the fragment applies, so a missing typename is an error
        // rather than a null.
        if (typename == null) {
            throw IllegalStateException(EncodedStringAdapter.decodeString("").toString())
        }
        // The reader must support rewind, because the fragment pass starts again from the object's
        // first key.
        reader.rewind()
        // The fragment fields are read from the start again only when the typename matches
        if (possibleTypes(EncodedStringAdapter.decodeString("")).evaluate(customScalarAdapters.variables(), typename)) {
            trackingInfo = PairAdapter3.fromJson(reader, customScalarAdapters)
        }

        // A missing requestId makes !! throw NullPointerException; trackingInfo stays null when
        // the typename did not match.
        return PageTrackingRequest(
            __typename = typename,
            requestId = requestId!!,
            onPinotGamesSdkPageTrackingInfo = trackingInfo
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageTrackingRequest) {
        writer.name(EncodedStringAdapter.decodeString("")).apply {StringAdapter.toJson(writer, customScalarAdapters, value.__typename)}
        writer.name(EncodedStringAdapter.decodeString(StringTable.lookup(7813))).apply {StringAdapter.toJson(writer, customScalarAdapters, value.requestId)}
        // No name is written for the fragment, because its fields go flat into this object; a null
        // fragment adds nothing.
        if (value.onPinotGamesSdkPageTrackingInfo != null) {
            PairAdapter3.toJson(writer, customScalarAdapters, value.onPinotGamesSdkPageTrackingInfo)
        }
    }

    private val NAMES: List<String> = listOf(EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString(StringTable.lookup(7813)))
}
