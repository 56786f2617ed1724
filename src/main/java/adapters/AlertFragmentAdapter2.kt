/*
 * Converts an AlertItem to and from JSON. fromJson first scans the object for the typename and
 * then rewinds the reader, so that AlertFieldsAdapter can read the same object again for the
 * fragment fields. toJson writes the typename and then lets AlertFieldsAdapter append its fields
 * to that same object.
 */
package adapters

import app.graphql4.AlertItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter

object AlertFragmentAdapter2 : Adapter<AlertItem> {
  private val FIELD_NAMES = listOf(decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertItem {
    var typename: String? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing typename fails here with IllegalStateException, before any fragment field is
    // parsed.
    checkNotNull(typename) {
      decrypt("").toString()
    }
    // The typename loop has already consumed the object, so without this rewind the fragment
    // adapter would start at its end.
    reader.rewind()
    val alertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
    return AlertItem(
      __typename = typename,
      alertFields = alertFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertItem) {
    writer.name(decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
  }
}
