/*
 * Defines an Apollo query that takes one string argument. It supplies the response adapter, the
 * operation id and name, and the root field with its selections, and it writes the argument as the
 * single variable. Two instances are equal when their arguments match.
 */
package app.graphql4

import adapters.OptionalObjectAdapter2
import app.graphql.QueryRootType
import app.query.UserSelections
import app.text.ToStringHelper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

class UserQuery(
  val argument: String,
) : Query<Query.Data> {
    companion object

    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<Query.Data> = OptionalObjectAdapter2.obj() as Adapter<Query.Data>

    /**
     * Always throws IllegalStateException through error with the decoded message, so the query
     * text cannot be obtained from this object.
     */
    override fun document(): String = error(StringDecoder2.decryptString(""))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserQuery) return false

        if (argument != other.argument) return false

        return true
    }

    override fun hashCode(): Int = argument.hashCode()

    override fun id(): String = StringDecoder2.decryptString("")

    override fun name(): String = StringDecoder2.decryptString("")

    /**
     * The root field's name is looked up in StringTable by index and then decoded. Its type is the
     * query root type, and UserSelections supplies the child selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = StringTable.getString(7742).let { StringDecoder2.decryptString(it) }, type = QueryRootType.type()).selections(UserSelections.userSelections).build()

    override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
    writer.name(StringDecoder2.decryptString(""))
    StringAdapter.toJson(writer, adapters, argument)
  }

    override fun toString(): String = ToStringHelper.build(
        StringBuilder(StringDecoder2.decryptString("")),
        argument,
        ')')

}
