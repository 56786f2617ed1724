/*
 * Defines an Apollo query with one string variable. It names the response adapter, the operation
 * id and name, and the compiled root field built from the shared root type and
 * UnionFragmentSelections, and it writes its single variable itself. Instances are equal exactly
 * when their values are.
 */
package app.graphql4

import adapters.OptionalNodeAdapter
import app.graphql.QueryRootType
import app.query.UnionFragmentSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

class SingleStringQuery(
    val value: String
) : Query<Query.Data> {
    override fun adapter(): Adapter<Query.Data> {
        // OptionalNodeAdapter, wrapped for an object response, parses the responses; it is cast to
        // the Query.Data adapter type that the interface requires.
        return OptionalNodeAdapter.obj() as Adapter<Query.Data>
    }

    override fun document(): String {
        throw IllegalStateException(UpiHandleResult.decryptString("").toString())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is SingleStringQuery)) return false
        if (this.value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // value is non-null, so its hash is used directly with no null branch.
        return value.hashCode()
    }

    override fun id(): String {
        return UpiHandleResult.decryptString("")
    }

    override fun name(): String {
        return UpiHandleResult.decryptString("")
    }

    override fun rootField(): CompiledField {
        val type: ObjectType = QueryRootType.type
        val name = UpiHandleResult.decryptString(StringTable.lookup(7742))
        // This uses the same root type and field name as PlayerStatsQuery; only the selection set
        // differs.
        return CompiledField.Builder(name, type).selections(UnionFragmentSelections.selections).build()
    }

    override fun serializeVariables(writer: JsonWriter, scalarAdapters: CustomScalarAdapters) {
        // The JSON name must be written before StringAdapter emits the value. Reversing these
        // calls would place a bare value without a key and produce malformed JSON.
        writer.name(UpiHandleResult.decryptString(""))
        StringAdapter.toJson(writer, scalarAdapters, this.value)
    }

    override fun toString(): String = buildString {
        append(UpiHandleResult.decryptString(""))
        append(value)
        append(')')
    }

    companion object
}
