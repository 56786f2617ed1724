/*
 * Defines a mutation whose only variable is a list of items. The list is written through
 * DbAdapter's list adapter, and the response is read through ItemListAdapter5. rootField describes
 * the response root as a MutationRootType field carrying ListFieldSelections. equals, hashCode and
 * toString depend only on the items list.
 */
package app.graphql4

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import adapters.ItemListAdapter5
import app.adapters.DbAdapter
import app.graphql.MutationRootType
import app.query.ListFieldSelections
import app.hash.ListJoiner
import unnamed.StringTable

class ItemsMutation(items: ArrayList<Any>) : Mutation<Mutation.Data> {
    /**
     * Holds the same ArrayList the caller passed in. Later changes the caller makes to that list
     * show up in serialized variables, equals and hashCode.
     */
    @JvmField
    val items: List<Any> = items

    /**
     * Always throws IllegalStateException and never returns the operation text. Callers must
     * identify the operation through id() instead.
     */
    override fun document(): String {
        throw IllegalStateException(StringDecoder2.decryptString(""))
    }

    override fun id(): String = StringDecoder2.decryptString("")

    override fun name(): String = StringDecoder2.decryptString("")

    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<Mutation.Data> = ItemListAdapter5.obj() as Adapter<Mutation.Data>

    /**
     * Writes one name/value pair without opening or closing a JSON object, so the caller must
     * already be inside one. The name must be written before the list value, or the writer has no
     * member to attach the value to.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
        writer.name(StringDecoder2.decryptString("")).apply {
            (DbAdapter.obj().list() as Adapter<List<Any>>).toJson(writer, adapters, items)
        }
    }

    /**
     * Uses StringTable entry 7742 for the field name, the same entry the other operations here
     * use.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(StringDecoder2.decryptString(StringTable.lookup(7742)), MutationRootType.type()).selections(ListFieldSelections.selections).build()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemsMutation) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int = items.hashCode()
    override fun toString(): String = ListJoiner.appendTo(StringBuilder(StringDecoder2.decryptString("")), items, ')').toString()
    companion object {
        init {
        }
    }
}
