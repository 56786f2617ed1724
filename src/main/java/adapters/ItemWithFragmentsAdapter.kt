/*
 * Reads and writes ProgressSaveSlot, a type name plus three optional fragment parts. fromJson
 * first scans the object for the type name. For each fragment it then rewinds the reader, and only
 * if the type name matches that fragment's possible types does it let the fragment adapter read
 * the whole object again; a fragment that does not match stays null. toJson writes the type name
 * and then lets each present fragment adapter write its fields into the same object.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.Description
import app.graphql4.ProgressSaveSlot
import app.graphql4.SlotHolder
import app.graphql4.SnapshotHolder

/**
 * @Class | ItemWithFragmentsAdapter
 * @Super Class | Adapter<ProgressSaveSlot>
 */
object ItemWithFragmentsAdapter : Adapter<ProgressSaveSlot> {
    // Properties + | fieldNames
    private val fieldNames: List<String> = listOf(TypedItemAdapter.decrypt(""))

    // Fields | BUFFER_SIZE
    const val BUFFER_SIZE = 8

    /**
     * @Override Properties | From Json
     * @param reader: JsonReader | customScalarAdapters: CustomScalarAdapters
     * @Return ProgressSaveSlot
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ProgressSaveSlot {
        // The first pass only collects the type name; the fragment fields are read after
        // rewinding.
        var __typename: String? = null

        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Fails with IllegalStateException when no type name was found, since every fragment
        // choice below depends on it.
        check(__typename != null) {
            TypedItemAdapter.decrypt("")
        }

        // Rewinding returns to the start of the object, so this fragment adapter sees all fields,
        // not just those after the type name.
        reader.rewind()
        val data1: SnapshotHolder? =
            if (possibleTypes(TypedItemAdapter.decrypt("")).evaluate(customScalarAdapters.variables(),
                    __typename)
            ) {
                NullableWrapperAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }


        // Rewinds again because the previous fragment adapter may have moved the reader.
        reader.rewind()
        val data2: SlotHolder? =
            if (possibleTypes(TypedItemAdapter.decrypt("")).evaluate(customScalarAdapters.variables(),
                    __typename)
            ) {
                WrapperAdapter2.fromJson(reader, customScalarAdapters)
            } else {
                null
            }


        reader.rewind()
        val data3: Description? =
            if (possibleTypes(TypedItemAdapter.decrypt("")).evaluate(customScalarAdapters.variables(),
                    __typename)
            ) {
                NullableStringValueAdapter.fromJson(reader, customScalarAdapters)
            } else null

        // The !! cannot throw here because the check above already failed on null. Each fragment
        // is tested on its own, so several can be non-null at once if their possible types
        // overlap.
        return ProgressSaveSlot(
            __typename = __typename!!,
            onNGPProgress_SlotConflictError = data1,
            onNGPProgress_SaveSlotSuccess = data2,
            onNGPProgress_ValidationError = data3
        )
    }

    /**
     * @Override Properties | To Json
     * @param writer: JsonWriter | customScalarAdapters: CustomScalarAdapters | value : ProgressSaveSlot
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProgressSaveSlot
    ) {
        writer.name(TypedItemAdapter.decrypt(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Null fragments are skipped, so only the parts that matched on reading are written back
        // beside the type name.
        if (value.onNGPProgress_SlotConflictError != null) {

            NullableWrapperAdapter.toJson(writer, customScalarAdapters, value.onNGPProgress_SlotConflictError)
        }
        if (value.onNGPProgress_SaveSlotSuccess != null) {

            WrapperAdapter2.toJson(writer, customScalarAdapters, value.onNGPProgress_SaveSlotSuccess)
        }
        if (value.onNGPProgress_ValidationError != null) {

            NullableStringValueAdapter.toJson(
                writer,
                customScalarAdapters,
                value.onNGPProgress_ValidationError
            )
        }
    }
}
