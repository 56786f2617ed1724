/*
 * Turns a JSON object into an ImageRef by reading the typename first and then rewinding so
 * StringPairAdapter parses the same object into basicImage. toJson reverses this: the typename,
 * then StringPairAdapter's fields, all inside an object the caller has already opened.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object WrapperAdapter : Adapter<ImageRef> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageRef {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing typename stops parsing with an IllegalStateException instead of passing null
        // into ImageRef.
        check(__typename != null) {
            EncodedStringAdapter.decodeString("")
        }

        // The rewind is needed because the first loop may have consumed fields that
        // StringPairAdapter reads.
        reader.rewind()
        val basicImage = StringPairAdapter.fromJson(reader, customScalarAdapters)

        return ImageRef(
            typename = __typename,
            basicImage = basicImage
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageRef) {
        writer.name(EncodedStringAdapter.decodeString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        StringPairAdapter.toJson(writer, customScalarAdapters, value.basicImage)
    }

    @Suppress("ConstPropertyName")
    const val VERSION = 8
    private val FIELD_NAMES = listOf(
        EncodedStringAdapter.decodeString("")
    )
}
