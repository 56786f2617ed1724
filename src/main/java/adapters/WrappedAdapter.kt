/*
 * Maps an AccountHolder to and from a JSON object whose single required field holds an account,
 * read and written by LinkedEntityAdapter wrapped with obj(true).
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql4.AccountData2
import app.graphql4.AccountHolder

internal object WrappedAdapter : Adapter<AccountHolder> {
      private val NAMES: List<String> = listOf(
    StringDecoder3.decrypt(""), 
  )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountHolder {
    var account: AccountData2? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        // No nullable() wrapper is applied, unlike OptionalRefAdapter2's field, so this chain
        // expects an object value.
        0 -> account = LinkedEntityAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing account field throws through !! instead of yielding a holder without an account.
    return AccountHolder(
      account = account!!
    )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AccountHolder) {
    writer.name(StringDecoder3.decrypt(""))
    LinkedEntityAdapter.obj(true).toJson(writer, customScalarAdapters, value.account)
      }

}
