/*
 * Decodes an AccountData2 by reading the type name from a JSON object, then rewinding and letting
 * NamedListAdapter read the same object into accountFields. There is no possible-types check, so
 * NamedListAdapter runs whenever a type name was found. Writing puts the type name first and
 * NamedListAdapter's fields after it.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql5.NamedList
import app.graphql5.NamedListAdapter
import app.graphql4.AccountData2

object LinkedEntityAdapter : Adapter<AccountData2> {
    private val RESPONSE_NAMES: List<String> = listOf(TypedItemAdapter.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountData2 {
      var typename: String? = null
      var accountFields: NamedList? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without a type name the object cannot be rebuilt, so decoding stops here with an
      // IllegalStateException before the rewind.
      if (typename == null) {
        throw IllegalStateException(TypedItemAdapter.decrypt("").toString())
      }
      // Re-read the object from the start so the fragment sees all of its fields.
      reader.rewind()
      accountFields = NamedListAdapter.fromJson(reader, customScalarAdapters)

      return AccountData2(
        __typename = typename,
        accountFields = accountFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AccountData2) {
      writer.name(TypedItemAdapter.decrypt(""))
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NamedListAdapter.toJson(writer, customScalarAdapters, value.accountFields)
    }
  }
