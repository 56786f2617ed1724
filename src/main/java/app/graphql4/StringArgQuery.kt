/*
 * Apollo query that carries one String variable and reads its response through
 * ObjectWrapperAdapter3. Its root field uses the same string-table entry as NoArgQuery but the
 * PageSelections selection set. Two instances are equal exactly when their argument strings match,
 * which keeps equals and hashCode consistent.
 */
package app.graphql4

import adapters.ObjectWrapperAdapter3
import app.graphql.QueryRootType
import app.query.PageSelections
import app.text.ToStringHelper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

class StringArgQuery(
    val argument: String,
) : Query<Query.Data> {

    override fun adapter(): Adapter<Query.Data> {
        return ObjectWrapperAdapter3.obj()
    }

    override fun document(): String {
        // This always throws IllegalStateException, so no document text is available from this
        // class.
        throw IllegalStateException(UpiHandleResult.decryptString(""))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringArgQuery) return false
        if (argument != other.argument) return false
        return true
    }

    override fun hashCode(): Int = argument.hashCode()

    override fun id(): String {
        return UpiHandleResult.decryptString("")
    }

    override fun name(): String {
        return UpiHandleResult.decryptString("")
    }

    override fun rootField(): CompiledField {
        val type = QueryRootType.objectType
        val builder = CompiledField.Builder(UpiHandleResult.decryptString(StringTable.lookup(7742)), type)
        val selections = PageSelections.pageSelections
        return builder.selections(selections).build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This emits exactly one name/value pair, with the argument encoded through Apollo's
        // StringAdapter.
        writer.name(UpiHandleResult.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, argument)
    }

    override fun toString(): String {
        // Unlike the data classes, this decodes the prefix on every call instead of caching it in
        // the companion.
        return ToStringHelper.appendValue(StringBuilder(UpiHandleResult.decryptString("")), argument, ')')
    }

    companion object
}
