/*
 * Defines a mutation for the Apollo runtime that sends a list of key-value pairs. The variables
 * are written under one name, the response is read back through ItemListAdapter3, and rootField()
 * places MultiFragmentSelections under the mutation root type, using the same root-field name
 * entry as LeaderboardQuery2.
 */
package app.graphql4

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

import app.adapters.StringPairAdapter2
import adapters.ItemListAdapter3
import app.graphql.MutationRootType
import app.query.MultiFragmentSelections
import app.hash.ListJoiner
import app.graphql.KeyValuePair
import unnamed.StringTable

class LeaderboardUpdateMutation(public val items: List<KeyValuePair>) : Mutation<Mutation.Data> {
	override fun id(): String = UpiHandleResult.decryptString("")

	override fun name(): String = UpiHandleResult.decryptString("")

	override fun document(): String = throw IllegalStateException(UpiHandleResult.decryptString(""))

	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		writer.name(UpiHandleResult.decryptString(StringTable.get(7751)))
		// obj() wraps the pair adapter for object values and list() applies it to each element, so
		// every pair becomes one JSON object inside an array, in list order.
		StringPairAdapter2.obj().list().toJson(writer, customScalarAdapters,
				items)
	}

	override fun adapter(): Adapter<Mutation.Data> = ItemListAdapter3.obj() as Adapter<Mutation.Data>

	override fun rootField(): CompiledField =
			CompiledField.Builder(UpiHandleResult.decryptString(StringTable.get(7742)),
					MutationRootType.type()).selections(MultiFragmentSelections.selections).build()

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is LeaderboardUpdateMutation) {
			return false
		}
		// Two mutations are equal only when their pair lists match element by element and in the
		// same order.
		if (this.items != other.items) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		var h: Int = 0
		h = 31 * h + this.items.hashCode()
		return h
	}

	override fun toString(): String {
		return ListJoiner.appendTo(StringBuilder(UpiHandleResult.decryptString("")), items, ')')
	}

	public companion object
}
