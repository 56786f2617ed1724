/*
 * Converts a RecurringState between JSON and its model in two passes: it first scans the object
 * for the type name, then rewinds the reader so AnyValuePairAdapter can read the same object again
 * from the start. Writing emits the type name first and then lets AnyValuePairAdapter write its
 * entries after it.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql5.AnyValuePairAdapter
import app.graphql4.RecurringState

object ConditionalAdapter : Adapter<RecurringState> {
    private val fieldNames: List<String> = listOf(TypedItemAdapter.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecurringState {
        var typename: String? = null
        // The loop ends once selectName reports no further field from fieldNames; only index 0,
        // the type name, is handled.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing type name fails here with IllegalStateException, before anything is rewound.
        check(typename != null) {
            TypedItemAdapter.decrypt("").toString()
        }

        // The rewind is required because the loop above has consumed fields that
        // AnyValuePairAdapter must still see.
        reader.rewind()
        val recurringState10 = AnyValuePairAdapter.fromJson(reader, customScalarAdapters)

        return RecurringState(typename, recurringState10)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecurringState) {
        writer.name(TypedItemAdapter.decrypt(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        AnyValuePairAdapter.toJson(writer, customScalarAdapters, value.recurringStateEntries)
    }
}
