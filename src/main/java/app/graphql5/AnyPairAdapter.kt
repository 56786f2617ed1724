/*
 * Converts ReadStatus to and from a JSON object with two keys listed in NAMES. fromJson scans the
 * keys into two locals and then builds the value. toJson writes the same keys in the same order
 * and leaves opening the enclosing object to the caller.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object AnyPairAdapter : Adapter<ReadStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReadStatus {
        var markedReadAt: Any? = null
        var unlockedAt: Any? = null

        while (true) {
            when (reader.selectName(NAMES)) {
                // Index 0 feeds ReadStatus.unlockedAt and index 1 feeds markedReadAt, whatever the
                // locals are called; toJson keeps the same pairing.
                0 -> markedReadAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> unlockedAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }


        // A missing index-0 key leaves its local null, so !! throws NullPointerException; a
        // missing index-1 key just gives null.
        return ReadStatus(
            unlockedAt = markedReadAt!!,
            markedReadAt = unlockedAt
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReadStatus) {
        writer.name(EncodedStringAdapter.decodeString("")).apply {AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)}
        writer.name(EncodedStringAdapter.decodeString(StringTable.lookup(7815))).apply {NullableAnyAdapter.toJson(writer, customScalarAdapters, value.markedReadAt)}
    }

    private val NAMES: List<String> = listOf(EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString(StringTable.lookup(7815)))
}
