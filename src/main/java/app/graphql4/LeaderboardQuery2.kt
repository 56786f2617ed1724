/*
 * Defines a query operation for the Apollo runtime over a list of names. serializeVariables writes
 * the names as the operation's only variable, adapter() parses the response, and rootField()
 * describes the selection tree under the query root type.
 */
package app.graphql4

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

import app.graphql.QueryRootType
import app.query.FeedItemSelections
import adapters.ObjectListAdapter3
import app.hash.ListJoiner
import unnamed.StringTable

class LeaderboardQuery2(public val names: List<String>) : Query<Query.Data> {
	override fun id(): String = UpiHandleResult.decryptString("")

	override fun name(): String = UpiHandleResult.decryptString("")

	/**
	 * Asking for the query text always throws IllegalStateException, so this operation supplies no
	 * document of its own.
	 */
	override fun document(): String = throw IllegalStateException(UpiHandleResult.decryptString(""))

	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		writer.name(UpiHandleResult.decryptString(StringTable.get(7754)))
		// Each name becomes one JSON string in an array, in list order; an empty list writes an
		// empty array.
		StringAdapter.list().toJson(writer, customScalarAdapters, names)
	}

	override fun adapter(): Adapter<Query.Data> = ObjectListAdapter3.obj()

	override fun rootField(): CompiledField =
			CompiledField.Builder(UpiHandleResult.decryptString(StringTable.get(7742)),
					QueryRootType.type()).selections(FeedItemSelections.selections).build()

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is LeaderboardQuery2) {
			return false
		}
		// List equality is element-wise and order-sensitive, so ["a","b"] and ["b","a"] are
		// different queries.
		if (this.names != other.names) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		var h: Int = 0
		h = 31 * h + this.names.hashCode()
		return h
	}

	override fun toString(): String {
		return ListJoiner.appendTo(StringBuilder(UpiHandleResult.decryptString("")), names, ')')
	}

	public companion object
}
