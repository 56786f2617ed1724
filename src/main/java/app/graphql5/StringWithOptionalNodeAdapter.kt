/*
 * Reads and writes a TypedCarouselSection: a required __typename and an optional fragment that
 * ItemDetailAdapter parses from the same JSON object. After it finds the typename, fromJson
 * rewinds and calls ItemDetailAdapter only when the typename meets the possible-types condition;
 * otherwise pinotCarouselSectionFragment stays null. toJson writes the typename and then the
 * fragment's fields, if there is a fragment.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object StringWithOptionalNodeAdapter : Adapter<TypedCarouselSection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypedCarouselSection {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing typename throws IllegalStateException, because the type condition below cannot
        // be tested without it.
        check(typename != null) { EncodedStringAdapter.decode("") }
        // Rewinding lets ItemDetailAdapter read the fields that the typename loop has already
        // passed.
        reader.rewind()
        val pinotCarouselSectionFragment = if (possibleTypes(EncodedStringAdapter.decode(""))
                        .evaluate(customScalarAdapters.variables(), typename)) ItemDetailAdapter.fromJson(reader, customScalarAdapters) else null
        return TypedCarouselSection(typename!!, pinotCarouselSectionFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypedCarouselSection) {
        writer.name(_TYPENAME)
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // writeItem adds its fields to the object that holds the typename, not to a nested object.
        value.pinotCarouselSectionFragment?.let { ItemDetailAdapter.writeItem(writer, customScalarAdapters, it) }
    }

    private val _TYPENAME = EncodedStringAdapter.decode("")
    private val RESPONSE_NAMES = listOf(_TYPENAME)

    const val VERSION = 8
}
