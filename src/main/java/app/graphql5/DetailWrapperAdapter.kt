/*
 * Reads a ProfileHolder in two passes over one JSON object: first only the typename is picked out,
 * then the reader is rewound and DetailAdapter parses the whole object again into the nested
 * MediaCard. Writing mirrors this, emitting the typename and then the MediaCard fields into the
 * same object.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DetailWrapperAdapter : Adapter<ProfileHolder> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHolder {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Fails with an IllegalStateException, whose message is decoded only when needed, if the
        // first loop ended without seeing the typename.
        check(__typename != null) {
            EncodedStringAdapter.decodeString("")
        }

        // Returns the reader to the start of the current object so DetailAdapter sees every field,
        // including those the first loop passed over; the reader must support rewinding.
        reader.rewind()
        val profileFields = DetailAdapter.fromJson(reader, customScalarAdapters)

        return ProfileHolder(
            typename = __typename,
            profileFields = profileFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileHolder) {
        writer.name(EncodedStringAdapter.decodeString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        DetailAdapter.toJson(writer, customScalarAdapters, value.profileFields)
    }

    @Suppress("ConstPropertyName")
    const val VERSION = 8
    private val FIELD_NAMES = listOf(
        EncodedStringAdapter.decodeString("")
    )
}
