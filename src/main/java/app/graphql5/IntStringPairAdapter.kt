/*
 * Converts a track feature object with two nullable fields, an integer track id and a string, to
 * and from JSON.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IntStringPairAdapter : Adapter<TrackFeature> {

    private val names = listOf(
        EncodedStringAdapter.decodeString(""),
        EncodedStringAdapter.decodeString("")
    )

    /**
     * Neither value is checked, so an absent key leaves its variable null, and an empty object
     * yields a TrackFeature with both fields null instead of an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrackFeature {
        var trackId: Int? = null
        var feature: String? = null
        while (true) {
            // selectName gives 0 or 1 for the two listed keys, and a key seen twice keeps its last
            // value.
            when (reader.selectName(names)) {
                0 -> trackId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> feature = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return TrackFeature(trackId, feature)
            }
        }
    }

    /**
     * Both keys are always written, as JSON null when the value is null, so the output never omits
     * a field.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TrackFeature) {
        writer.name(EncodedStringAdapter.decodeString(""))
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.trackId)

        writer.name(EncodedStringAdapter.decodeString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.feature)
    }

}
