/*
 * Describes an Apollo mutation with one boolean variable. id, name and rootField give the
 * operation its identity and selection set, serializeVariables writes the flag, and adapter
 * supplies the parser for the response. The root field sits on the mutation root type, with
 * ArticleSelections as its selections. Equality and hashing depend on enabled alone.
 */
package app.graphql4

import adapters.ObjectWrapperAdapter4
import app.graphql.MutationRootType
import app.query.ArticleSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable
import java.io.IOException

data class BooleanMutation(
    val enabled: Boolean
) : Mutation<Mutation.Data> {
    override fun id(): String {
        return StringDecoder2.decryptString("");
    }

    override fun name(): String {
        return StringDecoder2.decryptString(StringTable.lookup(7752));
    }

    override fun document(): String {
        // Throws instead of returning, so any caller that asks for the document text fails here.
        throw IllegalStateException(StringDecoder2.decryptString("").toString());
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Adds one name/value pair to a JSON object the caller has already opened; the value is
        // written through Apollo's BooleanAdapter.
        writer.name(StringDecoder2.decryptString(""));
        BooleanAdapter.toJson(writer, customScalarAdapters, this.enabled);
    }

    override fun adapter(): Adapter<Mutation.Data> {
        // Wraps the adapter as an object adapter; the cast to Adapter<Mutation.Data> is unchecked.
        return ObjectWrapperAdapter4.obj() as Adapter<Mutation.Data>;
    }

    override fun rootField(): CompiledField {
        val type: ObjectType = MutationRootType.type();
        val fieldName: String = StringDecoder2.decryptString(StringTable.lookup(7742));
        val builder: CompiledField.Builder = CompiledField.Builder(fieldName, type);
        val selections = ArticleSelections.selections;
        return builder.selections(selections).build();
    }

    // true hashes to 1, false to 0.
    override fun hashCode(): Int {
        return if (enabled) 1 else 0;
    }

    override fun toString(): String {
        return StringBuilder(StringDecoder2.decryptString("")).append(enabled).append(')').toString();
    }

    companion object
}
