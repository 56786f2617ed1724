/*
 * Reads and writes a TrackFeature2 as a flat JSON object with a nullable integer and a nullable
 * string. fromJson gathers values by index until selectName gives an index outside the list.
 * toJson writes the same two pairs in the same order.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IntAndStringAdapter : Adapter<TrackFeature2> {
    /**
     * Position in this list is the index selectName returns, so index 0 feeds trackId and index 1
     * feeds feature; a field absent from the JSON stays null.
     */
    private val RESPONSE_NAMES = listOf(k0_2.uE(""), k0_2.uE(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrackFeature2 {
        var track_id: Int? = null
        var model: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> track_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> model = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TrackFeature2(
            trackId = track_id,
            feature = model
        )
    }

    /**
     * Writes only name/value pairs; opening and closing the enclosing object is left to the
     * caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TrackFeature2) {
        writer.name(k0_2.uE(""))
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.trackId)

        writer.name(k0_2.uE(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.feature)
    }
}
