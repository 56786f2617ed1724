/*
 * Maps a VendPlayerAuthorizationCodeField to and from JSON by reading its type name first. It then
 * chooses between a success branch parsed by NameOnlyAdapter and an error branch parsed by
 * NullableStringAdapter2. Both branches reread the same object after a rewind. Each is kept only
 * when its possible-type condition holds for the name and the operation's variables.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.VendPlayerAuthorizationCodeField

// Adapter that dispatches between two fragment adapters by type condition
object ConditionalTwoFragmentsAdapter : Adapter<VendPlayerAuthorizationCodeField> {

    private val FIELD_NAMES = listOf(StringDecoder3.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VendPlayerAuthorizationCodeField {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // check throws IllegalStateException, with the message built lazily, when the loop ended
        // without ever selecting index 0. Passing the check also smart-casts the name to non-null
        // for the evaluate calls below.
        check(__typename != null) { StringDecoder3.decrypt("") }

        reader.rewind()
        val onSuccess =
            if (possibleTypes(StringDecoder3.decrypt("")).evaluate(customScalarAdapters.variables(),
                    __typename)
            ) NameOnlyAdapter.fromJson(reader, customScalarAdapters) else null

        reader.rewind()
        val onError =
            if (possibleTypes(StringDecoder3.decrypt("")).evaluate(customScalarAdapters.variables(),
                    __typename)
            ) NullableStringAdapter2.fromJson(reader, customScalarAdapters) else null

        return VendPlayerAuthorizationCodeField(__typename, onSuccess, onError)
    }

    /**
     * Writes fields only, with no beginObject or endObject, so the caller must already have opened
     * the object. A null branch contributes nothing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VendPlayerAuthorizationCodeField) {
        writer.name(StringDecoder3.decrypt(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        value.onNGPVendPlayerAuthorizationCodeSuccess?.let { NameOnlyAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNGPVendPlayerAuthorizationCodeError?.let { NullableStringAdapter2.toJson(writer, customScalarAdapters, it) }
    }

    const val ADAPTER_VERSION = 8
}
