/*
 * Describes a GraphQL query whose result is NgpProgressData, parsed by the adapter from
 * ItemListAdapter4. The query writes no variables and exposes its operation only through a decoded
 * id and name. Its root field is built on the query root type with the ListSelections2 selection
 * list.
 */
package app.graphql4

import adapters.ItemListAdapter4
import app.query.ListSelections2
import app.graphql.QueryRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

class NgpDefaultQuery : Query<NgpProgressData> {
    override fun id(): String = StringDecoder2.decode("")
    /**
     * Always throws, so this class provides no document text.
     */
    override fun document(): String = throw IllegalStateException(StringDecoder2.decode(""))
    override fun name(): String = StringDecoder2.decode("")
    override fun adapter(): Adapter<NgpProgressData> =
        ItemListAdapter4.obj()
    override fun rootField(
        ): CompiledField {
        val builder = CompiledField.Builder(StringDecoder2.decode(StringTable.lookup(7742)),
            QueryRootType.type())
        val selections = ListSelections2.list
        return  builder.selections(ListSelections2.list).build()
        }
    override fun serializeVariables(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters): Unit {
    }
    companion object
}
