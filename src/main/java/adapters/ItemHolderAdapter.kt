/*
 * Converts an AccountData3 between JSON and objects. Its one field, account, is a nested object
 * that NamedResultAdapter reads through a buffered wrapper that accepts null. toJson writes the
 * decoded key and then the account, or JSON null.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.AccountData3
import app.graphql4.AccountResult

object ItemHolderAdapter : Adapter<AccountData3> {
  private val FIELD_NAMES = listOf(StringDecoder3.decrypt(""))

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): AccountData3 {
    var account: AccountResult? = null
    while (true) {
      // A result of 0 stores the account, and any other result ends the loop, so a missing key
      // builds AccountData3(null).
      when (reader.selectName(FIELD_NAMES)) {
        0 -> account = NamedResultAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return AccountData3(account)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AccountData3,
  ) {
    writer.name(StringDecoder3.decrypt(""))
    NamedResultAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.account)
  }
}
