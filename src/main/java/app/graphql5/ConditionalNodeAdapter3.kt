/*
 * Parses and writes GameData, an object whose typename decides which of two optional sub-objects
 * are present. fromJson first scans for the typename, then rewinds once per sub-adapter so each
 * reads the same object from its start, but only when its type condition holds against the request
 * variables. writeValue mirrors this by writing the typename, then each non-null sub-object.
 * toJson only forwards to writeValue.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ConditionalNodeAdapter3 : Adapter<GameData> {
    private val TYPENAME_LIST = listOf(
        StringDecoder.decode("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameData {
        var info: Visibility? = null
        var pin: ReadStatus? = null
        var __typename: String? = null
        // Reads fields while their names are in TYPENAME_LIST, and ends as soon as selectName
        // reports any other name.
        while (true) {
            when (reader.selectName(TYPENAME_LIST)) {
                0 -> {
                    __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                else -> break
            }
        }
        // A missing typename throws IllegalStateException, and the message lambda runs only in
        // that case.
        checkNotNull(
            __typename,
            { StringDecoder.decode("").toString() })
        // The rewind is required because the scan above has already moved past fields the
        // sub-adapters need.
        reader.rewind()
        if (possibleTypes(
                StringDecoder.decode("")
            ).evaluate(customScalarAdapters.variables(), __typename)
        ) {
            pin = AnyPairAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        if (possibleTypes(
                StringDecoder.decode("")
            ).evaluate(customScalarAdapters.variables(), __typename)
        ) {
            info = BooleanValueAdapter.fromJson(reader, customScalarAdapters)
        }
        return GameData(__typename, pin, info)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameData) {
        // Only fields are written here; opening and closing the object is left to the caller.
        writer.name(StringDecoder.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        value.game?.let {
            AnyPairAdapter.toJson(
                writer,
                customScalarAdapters,
                it
            )
        }
        value.info?.let {
            BooleanValueAdapter.toJson(
                writer,
                customScalarAdapters,
                it
            )
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameData) {
        writeValue(writer, customScalarAdapters, value)
    }
}
