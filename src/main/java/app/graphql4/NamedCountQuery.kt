/*
 * Defines a query with two variables, a name string and an int count. They are written in that
 * order with Apollo's String and Int adapters, and the response is read through ListItemAdapter.
 * The operation text is never available, since document() always throws. Identity and hashing
 * depend only on the two variables.
 */
package app.graphql4

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import adapters.ListItemAdapter
import app.graphql.QueryRootType
import app.query.ItemQuerySelections
import app.hash.IntAppender
import unnamed.StringTable

class NamedCountQuery(@JvmField val name: String, @JvmField val count: Int) : Query<Query.Data> {
    /**
     * Throws on every call, so anything that needs the query text must work from id() instead.
     */
    override fun document(): String {
        throw IllegalStateException(StringDecoder2.decryptString(""))
    }

    override fun id(): String = StringDecoder2.decryptString("")

    override fun name(): String = StringDecoder2.decryptString("")

    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<Query.Data> = ListItemAdapter.obj() as Adapter<Query.Data>

    /**
     * Writes two name/value pairs into an object the caller has already opened. Neither value can
     * be null, because both constructor parameters are non-null types.
     */
    override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
        writer.name(StringDecoder2.decryptString("")).apply {
            StringAdapter.toJson(writer, adapters, name)
        }
        writer.name(StringDecoder2.decryptString("")).apply {
            IntAdapter.toJson(writer, adapters, count)
        }
    }

    override fun rootField(): CompiledField = CompiledField.Builder(StringDecoder2.decryptString(StringTable.lookup(7742)), QueryRootType.objectType).selections(ItemQuerySelections.selections).build()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedCountQuery) return false
        if (name != other.name) return false
        if (count != other.count) return false
        return true
    }

    /**
     * The result is 31 times the name hash plus the count. A name of "a" (hash 97) with count 3
     * gives 31*97+3 = 3010.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + count.hashCode()
        return result
    }

    /**
     * Joins a decoded prefix, the name and a decoded separator in a builder. IntAppender.appendTo
     * then adds the count and ')', and its result is returned directly as the string.
     */
    override fun toString(): String = IntAppender.appendTo(StringBuilder(StringDecoder2.decryptString("")).append(name).append(StringDecoder2.decryptString("")), count, ')')
    companion object {
        init {
        }
    }
}
