/*
 * Describes a GraphQL mutation whose result is SsoLoginData, parsed by the adapter from
 * OptionalLinkAdapter. serializeVariables turns the two constructor values into request variables,
 * with a fixed enum value written between them. The root field is built on the mutation root type
 * with the InterfaceUnionSelections selections. equals and hashCode cover the two constructor
 * values, and the ScalarConstants.DEFAULT term in hashCode is the same for every instance.
 */
package app.graphql4

import adapters.OptionalLinkAdapter
import app.graphql.MutationRootType
import app.graphql.ScalarConstants
import app.query.InterfaceUnionSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

class UpdateInputMutation(
    val inputValue: String,
    val inputNote: String?
) : Mutation<SsoLoginData> {
    override fun equals(other:Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateInputMutation) return false
        val that = other
        if (inputValue != that.inputValue) return false
        if (inputNote != that.inputNote) return false
        return true
    }

    override fun hashCode(): Int {
        var result = inputValue.hashCode()
        // DEFAULT is a constant, so adding it keeps equal objects hashing alike even though equals
        // ignores it.
        result = 31 * result + (ScalarConstants.DEFAULT.hashCode())
        result = 31 * result + (inputNote.hashCode())
        return result
    }
    override fun id(): String = StringDecoder2.decode("")
    /**
     * Always throws, so only id() and name() identify the operation.
     */
    override fun document(): String = throw IllegalStateException(StringDecoder2.decode(""))
    override fun name(): String = StringDecoder2.decode("")
    override fun toString(): String = StringBuilder(StringDecoder2.decode("")).append(inputValue)
        .append(StringDecoder2.decode("")).append(ScalarConstants.DEFAULT)
        .append(StringDecoder2.decode("")).append(inputNote).append(')').toString()
    override fun adapter(
        ): Adapter<SsoLoginData> =
        OptionalLinkAdapter.obj()
    override fun rootField(
        ): CompiledField {
        val builder = CompiledField.Builder(StringDecoder2.decode(StringTable.lookup(7742)),
            MutationRootType.type())
        val selections = InterfaceUnionSelections.selections
        return  builder.selections(InterfaceUnionSelections.selections).build()
        }
    override fun serializeVariables(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters): Unit {
        // Variables are written as name and value pairs in a fixed order: inputValue, then the
        // enum argument, then inputNote.
        writer.name(StringDecoder2.decode(StringTable.lookup(7744)))
        StringAdapter.toJson(writer, customScalarAdapters, inputValue)
        writer.name(StringDecoder2.decode(StringTable.lookup(7753)))
        // The enum argument always has its default value, written as its raw value.
        writer.value(StringDecoder2.decode(""))
        writer.name(StringDecoder2.decode(StringTable.lookup(7755)))
        // NullableStringAdapter writes a JSON null when inputNote is null, so the key is always
        // present.
        NullableStringAdapter.toJson(writer, customScalarAdapters, inputNote)
    }
    companion object
}
