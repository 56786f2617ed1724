/*
 * Defines a query that takes one required variable, imageSize, and asks for currentAccount with
 * the fields in AccountFieldsAdapter.SELECTION. serializeVariables sends imageSize by its value
 * property. The response is parsed by DataAdapter wrapped in Apollo's obj(), and the account
 * itself is delegated to AccountFieldsAdapter, so the selection text and that adapter must agree.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.type.showBlockPlayerModal
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo

/** Reads the signed-in account with its profiles (sent by the account refresh, d.SystemMetricsCollector). */
class createInterfaceProxy(val imageSize: PresenceInfo) : Query<createInterfaceProxy.Data> {
  override fun id(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() opens and closes the surrounding JSON object; DataAdapter handles only the keys inside
   * it.
   */
  override fun adapter(): Adapter<Data> = DataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    writer.name("imageSize").value(imageSize.value)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = showBlockPlayerModal.query).build()

  data class Data(val currentAccount: AccountFields?) : Query.Data

  object DataAdapter : Adapter<Data> {
    private val NAMES = listOf("currentAccount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var account: AccountFields? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          // An explicit null consumes the token and yields a null account. A missing key also
          // leaves the account null, so neither case throws.
          0 -> account = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else AccountFieldsAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(account)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("currentAccount")
      // A null account is written as JSON null, so the key is always present.
      value.currentAccount?.let { AccountFieldsAdapter.toJson(writer, customScalarAdapters, it) } ?: writer.nullValue()
    }
  }

  companion object {
    const val OPERATION_NAME: String = "CurrentAccount"

    /**
     * The text declares imageSize as non-null, so serializeVariables must always supply a value
     * for it.
     */
    const val OPERATION_DOCUMENT: String = "query CurrentAccount(\$imageSize: ProfileIconSize!) { currentAccount(imageSize: \$imageSize) { " + AccountFieldsAdapter.SELECTION + " } }"
  }
}
