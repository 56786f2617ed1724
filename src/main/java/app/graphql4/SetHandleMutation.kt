/*
 * Defines a mutation with three nullable string variables: handleId, displayName and reason. They
 * are written in that fixed order and read back through SingleOptionalAdapter. The operation name
 * and the first variable name come from StringTable entries 7745 and 7746, which pass through
 * StringDecoder2 like the other names. rootField builds a MutationRootType field with
 * ItemSelections, and value identity covers all three variables.
 */
package app.graphql4

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import adapters.SingleOptionalAdapter
import app.graphql.MutationRootType
import app.query.ItemSelections
import app.text.ToStringHelper
import unnamed.StringTable

class SetHandleMutation(@JvmField val handleId: String?, @JvmField val displayName: String?, @JvmField val reason: String?) : Mutation<Mutation.Data> {
    override fun document(): String {
        throw IllegalStateException(StringDecoder2.decryptString(""))
    }

    override fun id(): String = StringDecoder2.decryptString("")

    /**
     * Unlike id(), the name comes from StringTable entry 7745 rather than a literal, passed
     * through the same decoder.
     */
    override fun name(): String = StringDecoder2.decryptString(StringTable.lookup(7745))

    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<Mutation.Data> = SingleOptionalAdapter.obj() as Adapter<Mutation.Data>

    /**
     * Each pair is written even when its value is null, because NullableStringAdapter writes a
     * JSON null instead of skipping the member. The caller must already have opened the enclosing
     * object.
     */
    override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
        writer.name(StringDecoder2.decryptString(StringTable.lookup(7746))).apply {
            NullableStringAdapter.toJson(writer, adapters, handleId)
        }
        writer.name(StringDecoder2.decryptString("")).apply {
            NullableStringAdapter.toJson(writer, adapters, displayName)
        }
        writer.name(StringDecoder2.decryptString("")).apply {
            NullableStringAdapter.toJson(writer, adapters, reason)
        }
    }

    override fun rootField(): CompiledField = CompiledField.Builder(StringDecoder2.decryptString(StringTable.lookup(7742)), MutationRootType.type()).selections(ItemSelections.selections).build()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetHandleMutation) return false
        if (handleId != other.handleId) return false
        if (displayName != other.displayName) return false
        if (reason != other.reason) return false
        return true
    }

    /**
     * Each null field contributes 0 before the next multiply. For handleId null, displayName "a"
     * and reason null, the result is 31*(0*31+97)+0 = 3007.
     */
    override fun hashCode(): Int {
        var result = handleId?.hashCode() ?: 0
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds prefix, handleId, separator, displayName, separator in order, then
     * ToStringHelper.appendTo adds reason and ')'. A null handleId or displayName appears as
     * "null".
     */
    override fun toString(): String = ToStringHelper.appendTo(StringBuilder(StringDecoder2.decryptString("")).append(handleId).append(StringDecoder2.decryptString("")).append(displayName).append(StringDecoder2.decryptString("")), reason, ')')
    companion object {
        init {
        }
    }
}
