/*
 * Builds an AccountFieldsRef from a JSON object by reading its typename, then rewinding and
 * letting NamedListAdapter read the whole object for accountFields. Unlike the conditional
 * fragments in the other adapters, accountFields is always read, so an object with any typename is
 * still passed to NamedListAdapter.
 */
package adapters

import app.graphql5.NamedListAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.AccountFieldsRef

public object TypedValueAdapter : Adapter<AccountFieldsRef> {
  private val FIELD_NAMES: List<String> = listOf(StringCodec.decode(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFieldsRef {
    var typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Reading fails with IllegalStateException when there is no typename field.
    checkNotNull(typename) {
      StringCodec.decode("")
    }
    // Rewind so the fragment adapter reads the same object from the start.
    reader.rewind()
    val accountFields = NamedListAdapter.fromJson(reader, customScalarAdapters)
    return AccountFieldsRef(
      __typename = typename,
      accountFields = accountFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: AccountFieldsRef) {
    writer.name(StringCodec.decode(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // NamedListAdapter's fields follow the typename inside one object, which is the same layout
    // fromJson expects.
    NamedListAdapter.toJson(writer, customScalarAdapters, value.accountFields)
  }
}
