/*
 * Describes a GraphQL query for Apollo with four variables: an optional cursor, a locale and two
 * OptionalQuintet paging values. serializeVariables hands the whole query to PageMetaAdapter,
 * adapter supplies the result reader, and rootField builds the selections under the query root
 * type. The id and name come from StringDecoder2, and document throws an IllegalStateException.
 */
package app.graphql4

import adapters.NullableWrappedAdapter
import adapters.PageMetaAdapter
import app.graphql.QueryRootType
import app.query.ObjectSelections
import app.graphql.OptionalQuintet
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable
import java.io.IOException

class PlayerQuery2(
    val cursor: String?,
    val locale: String,
    val first: OptionalQuintet,
    val last: OptionalQuintet
) : Query<Query.Data> {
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
        // PageMetaAdapter writes all the variables and receives the whole query rather than
        // individual values.
        PageMetaAdapter.writeFields(jsonWriter, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Query.Data> {
        // The cast fits the adapter to the Query.Data type the interface requires.
        return NullableWrappedAdapter.obj(false) as Adapter<Query.Data>
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(type = QueryRootType.objectType(), name = StringDecoder2.decryptString(StringTable.encodedString(7742))).selections(ObjectSelections.selections)
            .build()
    }

    override fun hashCode(): Int {
        // The constant 10 and the always-null slot keep their places in the hash
        var result = Integer.hashCode(10)
        // A null cursor hashes to 0, as Kotlin's nullable hashCode does.
        result = result * 31 + cursor.hashCode()
        // Each step multiplies by 31 and adds the next hash. Starting at 10, a null cursor gives
        // 310, and this slot then gives 9610.
        result = result * 31 + null.hashCode()
        result = result * 31 + locale.hashCode()
        result = result * 31 + first.hashCode()
        result = result * 31 + last.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerQuery2) return false
        // Checks the same four properties that hashCode mixes in, which keeps equals and hashCode
        // consistent.
        if (cursor != other.cursor) return false
        if (locale != other.locale) return false
        if (first != other.first) return false
        if (last != other.last) return false
        return true
    }

    override fun toString(): String {
        return StringBuilder(StringDecoder2.decryptString("")).append(cursor).append(StringDecoder2.decryptString("")).append(locale).append(StringDecoder2.decryptString("")).append(first)
            .append(StringDecoder2.decryptString("")).append(last).append(')').toString()
    }
}
