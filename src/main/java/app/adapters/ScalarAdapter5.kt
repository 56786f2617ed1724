/*
 * Turns ModeKind into a JSON string and back. The incoming string comes from
 * JsonReadHelper.readString and is mapped by ModeKind.fromRaw, and the outgoing one is rawValue.
 */
package app.adapters

import adapters.JsonReadHelper
import app.graphql.ModeKind
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScalarAdapter5 : Adapter<ModeKind> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeKind {
        // No check happens between reading and fromRaw, so the raw text reaches fromRaw unchanged.
        val any = JsonReadHelper.readString(reader, c1_2.xek(""), customScalarAdapters, c1_2.xek(""))
        return ModeKind.Companion.fromRaw(any)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeKind) {
        val any = value.rawValue
        writer.value(any)
    }
}
