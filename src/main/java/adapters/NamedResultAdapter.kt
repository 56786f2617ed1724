/*
 * Reads AccountResult in two passes over the same JSON object. The first pass scans for the type
 * name; the reader is then rewound and the whole object goes to NamedListAdapter for the account
 * fields. toJson writes the type name and lets NamedListAdapter write its fields into the same
 * object.
 */
package adapters

import app.graphql4.AccountResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql5.NamedListAdapter

// Reads AccountResult: its type name, then the fragment from the same object (as AlertFragmentAdapter does).
object NamedResultAdapter : Adapter<AccountResult> {
  private val FIELD_NAMES: List<String> = listOf(StringDecoder3.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountResult {
    var typename: String? = null
    // The loop stops at the first result other than 0, that is, when no further type name key
    // remains.
    while (reader.selectName(FIELD_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    check(typename != null) { StringDecoder3.decrypt("") }
    // rewind returns the reader to the start of this object, so NamedListAdapter sees every key,
    // including those skipped while looking for the type name.
    reader.rewind()
    return AccountResult(typename, NamedListAdapter.fromJson(reader, customScalarAdapters))
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountResult) {
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    NamedListAdapter.toJson(writer, customScalarAdapters, value.accountFields)
  }
}
