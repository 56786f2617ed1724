/*
 * Reads and writes a PublicUserResult whose shape depends on a runtime type name. fromJson first
 * reads that name and tests it against three possible-type conditions. For each condition that
 * matches, it parses the whole object again with the matching adapter and leaves the other
 * branches null. toJson mirrors this by writing the name and then the fields of every non-null
 * branch into the same enclosing object.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.PublicUserResult

// Adapter that dispatches among three possible fragment types by type condition
object ConditionalFragmentsAdapter : Adapter<PublicUserResult> {

    private val FIELD_NAMES = listOf(StringDecoder3.decrypt(""))

    /**
     * The branches are tested independently rather than as else-if, so a name matching more than
     * one condition fills more than one field. A name matching none returns a result that holds
     * only the name.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUserResult {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        check(__typename != null) { StringDecoder3.decrypt("") }

        // Each branch adapter expects to start at the beginning of the object, so the reader is
        // rewound before every test. Without the rewind, a later branch would begin after fields
        // that were already consumed.
        reader.rewind()
        val onNGPPublicUser =
            if (possibleTypes(StringDecoder3.decrypt("")).evaluate(customScalarAdapters.variables(),
                    __typename)
            ) NamedObjectAdapter.fromJson(reader, customScalarAdapters) else null

        reader.rewind()
        val onNGPPublicUserNotFoundError =
            if (possibleTypes(StringDecoder3.decrypt("")).evaluate(customScalarAdapters.variables(),
                    __typename)
            ) ItemWithSubtitleAndChildAdapter.fromJson(reader, customScalarAdapters) else null

        reader.rewind()
        val onNGPPublicUserLookupError =
            if (possibleTypes(StringDecoder3.decrypt("")).evaluate(customScalarAdapters.variables(),
                    __typename)
            ) ItemWithSubtitleAdapter.fromJson(reader, customScalarAdapters) else null

        return PublicUserResult(__typename, onNGPPublicUser, onNGPPublicUserNotFoundError, onNGPPublicUserLookupError)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicUserResult) {
        writer.name(StringDecoder3.decrypt(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.getTypename())
        value.getOnNGPPublicUser()?.let { NamedObjectAdapter.toJson(writer, customScalarAdapters, it) }
        value.getOnNGPPublicUserNotFoundError()?.let {
            ItemWithSubtitleAndChildAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.getOnNGPPublicUserLookupError()?.let {
            ItemWithSubtitleAdapter.toJson(writer, customScalarAdapters, it)
        }
    }

    const val ADAPTER_VERSION = 8
}
