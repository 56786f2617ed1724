/*
 * Handles an AccountHolder2 whose single required property is an account object. In both
 * directions, the object's contents are delegated to TypedValueAdapter.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql4.AccountFieldsRef
import app.graphql4.AccountHolder2

object NodeWrapperAdapter : Adapter<AccountHolder2> {
  const val DEFAULT_CAPACITY: Int = 8

  private val selectNames: List<String> = listOf(
    TypedItemAdapter.decrypt(""),
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountHolder2 {
    var account: AccountFieldsRef? = null
    while (true) {
      when (reader.selectName(selectNames)) {
        // The nested value is parsed as a buffered JSON object by TypedValueAdapter wrapped in
        // obj(true).
        0 -> account = TypedValueAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key never appeared, account stays null and account!! throws NullPointerException.
    return AccountHolder2(
      account = account!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountHolder2) {
    writer.name(TypedItemAdapter.decrypt(""))
    TypedValueAdapter.obj(true).toJson(writer, customScalarAdapters, value.account)
  }
}
