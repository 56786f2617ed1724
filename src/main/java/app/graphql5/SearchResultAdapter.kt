/*
 * Reads a TypedImage whose JSON object carries __typename beside the fields of a basic image.
 * fromJson first scans for __typename, then rewinds and hands the whole object to
 * StringPairAdapter; toJson writes __typename and lets StringPairAdapter add its fields into the
 * same object.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchResultAdapter : Adapter<TypedImage> {
    private val RESPONSE_NAMES = listOf(k0_2.uE(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypedImage {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws IllegalStateException here, before any image field is read.
        check(__typename != null) {
            k0_2.uE("")
        }
        reader.rewind()
        return TypedImage(
            __typename = __typename,
            basicImage = StringPairAdapter.fromJson(reader, customScalarAdapters)
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypedImage) {
        writer.name(k0_2.uE(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        StringPairAdapter.toJson(writer, customScalarAdapters, value.basicImage)
    }
}
