/*
 * Converts SortKind between its Kotlin form and a plain JSON string. fromJson reads text with
 * JsonReadHelper.readString and hands it to SortKind.fromRaw, and toJson writes rawValue back.
 */
package app.adapters

import adapters.JsonReadHelper
import app.graphql.SortKind
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScalarAdapter3 : Adapter<SortKind> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SortKind {
        // The raw string is taken as is and passed on to fromRaw without validation in this
        // adapter.
        val any = JsonReadHelper.readString(reader, c1_2.xek(""), customScalarAdapters, c1_2.xek(""))
        return SortKind.Companion.fromRaw(any)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SortKind) {
        val any = value.rawValue
        writer.value(any)
    }
}
