/*
 * Parses a TrackingWrapper in two passes over one JSON object: a loop that looks only for the
 * typename, then a rewind so SingleStringAdapter3 reads the same object into the nested fragment.
 * toJson writes the typename and then hands the writer, still inside the same object, to
 * SingleStringAdapter3.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemAdapter : Adapter<TrackingWrapper> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrackingWrapper {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws an IllegalStateException if the first pass ended without a typename, before any
        // rewind happens.
        check(__typename != null) {
            EncodedStringAdapter.decodeString("")
        }

        // Without the rewind the fragment adapter would start after the fields already consumed
        // and miss them.
        reader.rewind()
        val trackingInfo = SingleStringAdapter3.fromJson(reader, customScalarAdapters)

        return TrackingWrapper(
            __typename = __typename,
            pinotGamesSdkPageTrackingInfoFragment = trackingInfo
        )
    }

    /**
     * Opens and closes no object itself; the caller must already have begun one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TrackingWrapper) {
        writer.name(EncodedStringAdapter.decodeString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SingleStringAdapter3.toJson(writer, customScalarAdapters, value.pinotGamesSdkPageTrackingInfoFragment)
    }

    @Suppress("ConstPropertyName")
    const val VERSION = 8
    private val FIELD_NAMES = listOf(
        EncodedStringAdapter.decodeString("")
    )
}
