/*
 * Apollo query that sends no variables and reads its response through QueryDataAdapter. Its root
 * field is built on the query root type with the ProfileSelections selection set, and
 * decryptString supplies its name and id.
 */
package app.graphql4

import adapters.QueryDataAdapter
import app.graphql.QueryRootType
import app.query.ProfileSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

class NoArgQuery : Query<Query.Data> {

    override fun adapter(): Adapter<Query.Data> {
        return QueryDataAdapter.obj()
    }

    override fun document(): String {
        // This always throws IllegalStateException, so any caller that needs the query text fails
        // here.
        throw IllegalStateException(UpiHandleResult.decryptString(""))
    }

    override fun id(): String {
        return UpiHandleResult.decryptString("")
    }

    override fun name(): String {
        return UpiHandleResult.decryptString("")
    }

    override fun rootField(): CompiledField {
        val type = QueryRootType.objectType
        // The field name comes from string-table entry 7742, the same entry StringArgQuery uses
        // for its root field.
        val builder = CompiledField.Builder(UpiHandleResult.decryptString(StringTable.lookup(7742)), type)
        val selections = ProfileSelections.selections
        return builder.selections(selections).build()
    }

    // The query takes no variables.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    companion object
}
