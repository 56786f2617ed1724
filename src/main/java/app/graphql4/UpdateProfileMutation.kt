/*
 * Describes an Apollo mutation that takes a required profileId and an optional nickname and bio.
 * serializeVariables writes the three variables in order, each as a name followed by its value.
 * rootField uses the same StringTable root entry as ProfileInputMutation but selects
 * NestedListQuerySelections, and adapter() supplies OptionalRefAdapter3 for the response. All
 * three fields take part in equals, hashCode and toString.
 */
package app.graphql4

import app.graphql.MutationRootType
import app.query.NestedListQuerySelections
import adapters.OptionalRefAdapter3
import app.text.ToStringHelper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

class UpdateProfileMutation(
	@JvmField val profileId: String,
	@JvmField val nickname: String?,
	@JvmField val bio: String?
) : Mutation<Mutation.Data> {
	override fun id(): String = StringCipher.decryptString("")
	override fun document(): String = error(StringCipher.decryptString(""))
	override fun name(): String = StringCipher.decryptString("")
	@Suppress("UNCHECKED_CAST")
	override fun adapter(): Adapter<Mutation.Data> = OptionalRefAdapter3.obj() as Adapter<Mutation.Data>
	override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
		// profileId goes through StringAdapter because it is non-null. The next two use
		// NullableStringAdapter, which writes a JSON null when nickname or bio is null.
		writer.name(StringCipher.decryptString(StringTable.entry(7750))); StringAdapter.toJson(writer, adapters, profileId)
		writer.name(StringCipher.decryptString("")); NullableStringAdapter.toJson(writer, adapters, nickname)
		writer.name(StringCipher.decryptString("")); NullableStringAdapter.toJson(writer, adapters, bio)
	}
	override fun rootField(): CompiledField =
		CompiledField.Builder(StringCipher.decryptString(StringTable.entry(7742)), type = MutationRootType.type)
			.selections(NestedListQuerySelections.selections)
			.build()
	override fun equals(other: Any?): Boolean {
		if (this === other) return true; if (other !is UpdateProfileMutation) return false
		if (profileId != other.profileId) return false
		if (nickname != other.nickname) return false
		if (bio != other.bio) return false
		return true
	}
	override fun toString() = ToStringHelper.finish(StringBuilder(StringCipher.decryptString("")).append(profileId).append(StringCipher.decryptString("")).append(nickname).append(StringCipher.decryptString("")), bio, ')')
	override fun hashCode(): Int {
		var r = profileId.hashCode()
		// Example: hashes of 1, 0 for a null nickname, and 2 give (1 * 31 + 0) * 31 + 2 = 963.
		r = r * 31 + nickname.hashCode()
		r = r * 31 + bio.hashCode()
		return r
	}
}
