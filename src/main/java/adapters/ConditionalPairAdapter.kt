/*
 * Reads and writes ProgressResultData as a result object whose contents depend on its type name.
 * fromJson first scans the object for the type name and then rewinds the reader. For each of two
 * type conditions that the name and the operation's variables satisfy, it passes the same object
 * to StringAndRequiredObjectAdapter or NullableStringHolderAdapter4 to fill slot or
 * validationError. toJson writes the type name and then lets each present part add its own fields
 * to the same object.
 */
package adapters

import app.graphql4.DescriptionText
import app.graphql4.ProgressResultData
import app.graphql4.SlotSnapshotData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ConditionalPairAdapter : Adapter<ProgressResultData> {
    const val SIZE = 8

    /**
     * The first pass matches only the type name; the part adapters read the other fields later
     * from the rewound reader.
     */
    private val FIELD_NAMES = listOf(TypedItemAdapter.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressResultData {
        var __typename: String? = null
        var __validationError: DescriptionText? = null
        var __slot: SlotSnapshotData? = null
        while (true) {
            // selectName gives 0 when it reaches the type name field, and any other result, such
            // as the end of the object, leaves the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val typename = __typename

        // A missing type name fails here with IllegalStateException, because the type conditions
        // below cannot be judged without it.
        check(typename != null) {
            TypedItemAdapter.decrypt("")
        }
        // rewind goes back to the start of the object so the part adapter sees every field again,
        // which needs a replayable reader such as the one obj(true) gives callers.
        reader.rewind()
        if (
            possibleTypes(TypedItemAdapter.decrypt("")).evaluate(customScalarAdapters.variables(), typename)
        ) {
            __slot = StringAndRequiredObjectAdapter.fromJson(reader, customScalarAdapters)
        }

        // The reader is rewound again because the previous part adapter may have read through the
        // whole object.
        reader.rewind()
        if (
            possibleTypes(TypedItemAdapter.decrypt("")).evaluate(customScalarAdapters.variables(), typename)
        ) {
            __validationError = NullableStringHolderAdapter4.fromJson(reader, customScalarAdapters)
        }

        // slot and validationError stay null when their type condition did not hold.
        return ProgressResultData(
            typename = __typename!!,
            slot = __slot,
            validationError = __validationError
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressResultData) {
        writer.name(TypedItemAdapter.decrypt(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Only present parts are written, so a null part adds no fields; the enclosing object must
        // already be open on writer.
        if (value.slot != null) {
            StringAndRequiredObjectAdapter.toJson(writer, customScalarAdapters, value.slot)
        }
        if (value.validationError != null) {
            NullableStringHolderAdapter4.toJson(writer, customScalarAdapters, value.validationError)
        }
    }
}
