/*
 * Describes an Apollo query over a page size, a start date, an end date and a filter, and supplies
 * what the Apollo runtime calls to run it: the response adapter, the operation id and name, the
 * compiled root field with its selections, and variable serialization. RecordAdapter writes the
 * variables from this instance, and OptionalWrapperAdapter parses responses. Requests with equal
 * variables compare equal and hash alike.
 */
package app.graphql4

import app.graphql.QueryRootType
import app.graphql.OptionalQuintet
import app.graphql.PresentOptionalInput
import adapters.OptionalWrapperAdapter
import adapters.RecordAdapter
import app.query.UnionFragmentSelections2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

class PlayerStatsQuery(
    val pageSize: Int?,
    val startDate: OptionalQuintet,
    val endDate: OptionalQuintet,
    val filter: PresentOptionalInput
) : Query<Query.Data> {
    override fun adapter(): Adapter<Query.Data> {
        // obj() wraps the adapter for an object response; the cast widens it to the Query.Data
        // adapter type that the Query interface requires.
        return OptionalWrapperAdapter.obj() as Adapter<Query.Data>
    }

    override fun document(): String {
        // Every call throws IllegalStateException, so code that handles this query must not ask it
        // for the document text.
        throw IllegalStateException(UpiHandleResult.decryptString("").toString())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is PlayerStatsQuery)) return false
        if (this.pageSize != other.pageSize) return false
        if (this.startDate != other.startDate) return false
        if (this.endDate != other.endDate) return false
        if (this.filter != other.filter) return false
        return true
    }

    override fun hashCode(): Int {
        // The nullable Int hashCode gives 0 for a null pageSize, so both null and 0 start the hash
        // at 0; equals still tells them apart.
        var result = pageSize.hashCode()
        // a field that is always null sits here and adds 0
        result = 31 * result
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + filter.hashCode()
        return result
    }

    override fun id(): String {
        return UpiHandleResult.decryptString("")
    }

    override fun name(): String {
        return UpiHandleResult.decryptString("")
    }

    override fun rootField(): CompiledField {
        val type: ObjectType = QueryRootType.type
        // The root field name comes from string table entry 7742. SingleStringQuery resolves the
        // same entry, so the two queries share a root field and differ only in their selections.
        val name = UpiHandleResult.decryptString(StringTable.lookup(7742))
        return CompiledField.Builder(name, type).selections(UnionFragmentSelections2.selections).build()
    }

    override fun serializeVariables(writer: JsonWriter, scalarAdapters: CustomScalarAdapters) {
        // All variable writing is delegated to RecordAdapter, which reads the four fields from
        // this instance.
        RecordAdapter.write(writer, scalarAdapters, this)
    }

    override fun toString(): String = buildString {
        append(UpiHandleResult.decryptString(""))
        append(pageSize)
        append(UpiHandleResult.decryptString(""))
        append(startDate)
        append(UpiHandleResult.decryptString(""))
        append(endDate)
        append(UpiHandleResult.decryptString(""))
        append(filter)
        append(')')
    }

    companion object
}
