/*
 * Converts ArtworkType2 to and from a single JSON string. Reading goes through
 * JsonReadHelper.readString and then ArtworkType2.fromRaw, and writing emits rawValue.
 */
package app.adapters

import adapters.JsonReadHelper
import app.graphql.ArtworkType2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScalarAdapter2 : Adapter<ArtworkType2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkType2 {
        val any = JsonReadHelper.readString(reader, c1_2.xek(""), customScalarAdapters, c1_2.xek(""))
        return ArtworkType2.Companion.fromRaw(any)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkType2) {
        val any = value.rawValue
        // Only a value is written, with no field name, so the caller must already have placed the
        // writer at a value position.
        writer.value(any)
    }
}
