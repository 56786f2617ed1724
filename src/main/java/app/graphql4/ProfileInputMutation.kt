/*
 * Describes an Apollo mutation whose only variable is a FourOptionalInput. serializeVariables
 * writes that variable's name and then its value through FourFieldInputAdapter. rootField builds
 * the mutation root from MutationRootType and VariableListSelections, and adapter() supplies
 * ObjectListAdapter2 to parse the response. Equality and hashing depend only on input.
 */
package app.graphql4

import app.graphql.FourOptionalInput
import app.query.VariableListSelections
import app.adapters.FourFieldInputAdapter
import adapters.ObjectListAdapter2
import app.graphql.MutationRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

class ProfileInputMutation(
	@JvmField val input: FourOptionalInput
) : Mutation<Mutation.Data> {
	override fun id(): String = StringCipher.decryptString("")
	override fun document(): String = error(StringCipher.decryptString(""))
	override fun name(): String = StringCipher.decryptString("")
	@Suppress("UNCHECKED_CAST")
	override fun adapter(): Adapter<Mutation.Data> = ObjectListAdapter2.obj() as Adapter<Mutation.Data>
	override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
		// The name must be written before the value that FourFieldInputAdapter writes, so the two
		// calls stay paired in this order.
		writer.name(StringCipher.decryptString(StringTable.entry(7749))); FourFieldInputAdapter.obj().toJson(writer, adapters, input)
	}
	override fun rootField(): CompiledField =
		CompiledField.Builder(StringCipher.decryptString(StringTable.entry(7742)), type = MutationRootType.type)
			.selections(VariableListSelections.selections)
			.build()
	override fun equals(other: Any?): Boolean {
		if (this === other) return true; if (other !is ProfileInputMutation) return false
		if (input != other.input) return false
		return true
	}
	override fun toString() = StringBuilder(StringCipher.decryptString("")).append(input).append(')').toString()
	override fun hashCode() = input.hashCode()
}
