/*
 * Maps FilterOptions to and from a bare JSON string. fromJson reads the string with
 * JsonReadHelper.readString and converts it through FilterOptions.fromRaw, and toJson writes the
 * value's rawValue.
 */
package app.adapters

import adapters.JsonReadHelper
import app.graphql.FilterOptions
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScalarAdapter1 : Adapter<FilterOptions> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterOptions {
        val any = JsonReadHelper.readString(reader, c1_2.xek(""), customScalarAdapters, c1_2.xek(""))
        // Whatever string was read goes straight to fromRaw, and no check is made here beforehand.
        return FilterOptions.Companion.fromRaw(any)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FilterOptions) {
        val any = value.rawValue
        writer.value(any)
    }
}
