/*
 * Defines an Apollo query with four variables: a nullable player key input, a nullable label and
 * two OptionalQuintet cursors. serializeVariables hands the whole object to ParamsJsonWriter,
 * adapter supplies PairAdapter4 as the response parser, and rootField places
 * PausedPlaybackAdSelections under the query root type. hashCode is written by hand, while equals
 * stays generated from the four properties.
 */
package app.graphql4

import adapters.ParamsJsonWriter
import adapters.PairAdapter4
import app.graphql.OptionalQuintet
import app.graphql.PresentValueWithKeyInput
import app.graphql.QueryRootType
import app.hash.HashCombiner
import app.query.PausedPlaybackAdSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable
import java.io.IOException

data class PlayerQuery(
    val playerId: PresentValueWithKeyInput?,
    val label: String?,
    val fromCursor: OptionalQuintet,
    val toCursor: OptionalQuintet
) : Query<Query.Data> {
    override fun id(): String {
        return StringDecoder2.decryptString("");
    }

    override fun name(): String {
        return StringDecoder2.decryptString("");
    }

    override fun document(): String {
        // Throws instead of returning, so a caller asking for the document text fails here.
        throw IllegalStateException(StringDecoder2.decryptString("").toString());
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ParamsJsonWriter.writeParams(writer, customScalarAdapters, this);
    }

    override fun adapter(): Adapter<Query.Data> {
        return PairAdapter4.obj() as Adapter<Query.Data>;
    }

    override fun rootField(): CompiledField {
        val type: ObjectType = QueryRootType.type();
        val fieldName: String = StringDecoder2.decryptString(StringTable.lookup(7742));
        val builder: CompiledField.Builder = CompiledField.Builder(fieldName, type);
        val selections = PausedPlaybackAdSelections.selections;
        return builder.selections(selections).build();
    }

    // The hash also folds in fixed and absent variables that are not stored as properties.
    override fun hashCode(): Int {
        // A null playerId contributes 0 before the multiply by 31; all of this Int arithmetic
        // wraps silently on overflow.
        val combined = HashCombiner.combine(10, HashCombiner.combine(10, (playerId?.hashCode() ?: 0) * 31, 31), 31);
        // 923521 is 31 to the fourth power, so this single multiply stands for four steps of the
        // usual times-31 chain; a null label adds 0.
        val withLabel = (combined + (label?.hashCode() ?: 0)) * 923521;
        val withFrom = (fromCursor.hashCode() + withLabel) * 31;
        // For example, with combined at 0 and label null, withLabel is 0, withFrom is fromCursor's
        // hash times 31, and the result adds toCursor's hash to that.
        return toCursor.hashCode() + withFrom;
    }

    override fun toString(): String {
        // Unlike the data classes here, this method decodes its separators again on each call
        // instead of caching them in companion fields.
        return StringBuilder(StringDecoder2.decryptString("")).append(playerId)
            .append(StringDecoder2.decryptString("")).append(label)
            .append(StringDecoder2.decryptString(""))
            .append(fromCursor).append(StringDecoder2.decryptString("")).append(toCursor).append(')').toString();
    }

    companion object
}
