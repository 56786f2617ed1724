/*
 * A companion object holds the field names for the variables of a PlayerQuery and the routine that
 * writes them. The companion's init block runs initFieldNames on first use, so writeParams finds
 * the names already assigned. writeParams emits nine name and value pairs in a fixed order into a
 * JSON object the caller has already opened, mixing query values with constants and nulls.
 */
package adapters

import app.adapters.FiveFieldInputAdapter
import app.adapters.OptionalRecordAdapter
import app.graphql4.PlayerQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

abstract class ParamsJsonWriter : Adapter<Any> {
    companion object {
        /**
         * All twelve names are lateinit, and reading one before initFieldNames has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var nullStringNameA: String
        lateinit var nullStringNameB: String
        lateinit var nullStringNameC: String

        lateinit var primaryObjectName: String
        lateinit var secondObjectName: String
        lateinit var lastObjectName: String

        lateinit var stringFieldName: String

        lateinit var firstIntName: String
        lateinit var secondIntName: String

        lateinit var writerParamName: String
        lateinit var valueParamName: String
        lateinit var adaptersParamName: String

        init {initFieldNames(false)}

        /**
         * When all is true, the nested call with false assigns every name first, and the lines
         * below then assign each one again.
         */
        fun initFieldNames(all: Boolean) {
            if (all) initFieldNames(false)
            nullStringNameA = TypedItemAdapter.decrypt("")
            nullStringNameB = TypedItemAdapter.decrypt("")
            nullStringNameC = TypedItemAdapter.decrypt("")
            primaryObjectName = TypedItemAdapter.decrypt("")
            secondObjectName = TypedItemAdapter.decrypt("")
            lastObjectName = TypedItemAdapter.decrypt("")
            stringFieldName = TypedItemAdapter.decrypt("")
            firstIntName = TypedItemAdapter.decrypt("")
            secondIntName = TypedItemAdapter.decrypt("")
            writerParamName = TypedItemAdapter.decrypt("")
            valueParamName = TypedItemAdapter.decrypt("")
            adaptersParamName = TypedItemAdapter.decrypt("")
        }

        fun writeParams(writer: JsonWriter, adapters: CustomScalarAdapters, value: PlayerQuery) {
            writer.name(primaryObjectName)
            // playerId goes through OptionalRecordAdapter wrapped as a nullable object, so a null
            // id is written as JSON null.
            val objAdapter = OptionalRecordAdapter.obj().nullable()
            objAdapter.toJson(writer, adapters, value.playerId)

            writer.name(firstIntName)
            // Both integer fields are written with the constant 10, whatever the query holds.
            IntAdapter.toJson(writer, adapters, 10)

            writer.name(secondIntName)
            IntAdapter.toJson(writer, adapters, 10)

            writer.name(stringFieldName)
            val nullableStringAdapter: NullableAdapter<String> = NullableStringAdapter
            nullableStringAdapter.toJson(writer, adapters, value.label)

            // The three remaining string fields are always sent as explicit nulls, so their keys
            // appear in the output instead of being left out.
            writer.name(nullStringNameA)
            nullableStringAdapter.toJson(writer, adapters, null)

            writer.name(nullStringNameB)
            nullableStringAdapter.toJson(writer, adapters, null)

            writer.name(nullStringNameC)
            nullableStringAdapter.toJson(writer, adapters, null)

            writer.name(secondObjectName)
            // One object adapter built from FiveFieldInputAdapter serves both cursors, and without
            // nullable() each cursor is written as an object.
            val cursorAdapter = FiveFieldInputAdapter
            val cursorObjAdapter = cursorAdapter.obj()
            cursorObjAdapter.toJson(writer, adapters, value.fromCursor)

            writer.name(lastObjectName)
            cursorObjAdapter.toJson(writer, adapters, value.toCursor)
        }
    }
}
