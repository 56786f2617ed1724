/*
 * Describes a single GraphQL mutation with one string variable for an Apollo client. The client
 * calls serializeVariables to write that variable, adapter to read the response into
 * Mutation.Data, and rootField to get the compiled selections under the mutation root type. The id
 * and name come from StringDecoder2, while document throws an IllegalStateException instead of
 * returning query text. Equality and hashing depend only on value.
 */
package app.graphql4

import adapters.OptionalRefWrapperAdapter
import app.graphql.MutationRootType
import app.query.UnionFieldSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable
import java.io.IOException

class NameMutation(
    val value: String
) : Mutation<Mutation.Data> {
    override fun id(): String {
        return StringDecoder2.decryptString("")
    }

    override fun document(): String {
        throw IllegalStateException(StringDecoder2.decryptString("").toString())
    }

    override fun name(): String {
        return StringDecoder2.decryptString("")
    }

    @Throws(IOException::class)
    override fun serializeVariables(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The variable is written as one named JSON entry: a decoded key followed by value,
        // serialized through StringAdapter.
        jsonWriter.name(StringDecoder2.decryptString(""))
        StringAdapter.toJson(jsonWriter, customScalarAdapters, this.value)
    }

    override fun adapter(): Adapter<Mutation.Data> {
        // In Apollo's obj helper, false means the object adapter reads the response without
        // buffering it first.
        return OptionalRefWrapperAdapter.obj(false)
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(type = MutationRootType.objectType(), name = StringDecoder2.decryptString(StringTable.encodedString(7742))).selections(UnionFieldSelections.selections)
            .build()
    }

    override fun hashCode(): Int {
        // Matches equals, which compares only value, so equal mutations hash alike.
        var result = value.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is NameMutation) return false
        if (value != other.value) return false
        return true
    }

    override fun toString(): String {
        return StringBuilder(StringDecoder2.decryptString("")).append(value).append(')').toString()
    }
}
