/*
 * Reads and writes StatusKind as a plain JSON string. fromJson uses JsonReadHelper.readString and
 * then StatusKind.fromRaw, and toJson emits the value's rawValue.
 */
package app.adapters

import adapters.JsonReadHelper
import app.graphql.StatusKind
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScalarAdapter4 : Adapter<StatusKind> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatusKind {
        val any = JsonReadHelper.readString(reader, c1_2.xek(""), customScalarAdapters, c1_2.xek(""))
        return StatusKind.Companion.fromRaw(any)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatusKind) {
        // rawValue is the string that toJson places in the output, written without a preceding
        // field name.
        val any = value.rawValue
        writer.value(any)
    }
}
