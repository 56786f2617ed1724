/*
 * Converts an AlertWrapper to and from GraphQL JSON in two passes over one object. fromJson reads
 * __typename, rewinds the reader and hands the same object to AlertFieldsAdapter for the fragment
 * fields. toJson writes __typename and then lets AlertFieldsAdapter add its own keys to that same
 * object, with no name of its own in between.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter
import app.graphql4.AlertWrapper

object AlertWrapperAdapter : Adapter<AlertWrapper> {
  const val DEFAULT_CAPACITY: Int = 8

  private val selectNames: List<String> = listOf(
    TypedItemAdapter.decrypt(""),
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertWrapper {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(selectNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename stops parsing here with IllegalStateException, before the fragment pass
    // starts.
    check(__typename != null) {
      TypedItemAdapter.decrypt("").toString()
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    // AlertFieldsAdapter starts again from the object's first key only because of the rewind.
    // Without it, it would begin after everything the first loop consumed.
    val alertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
    return AlertWrapper(
      __typename = __typename,
      alertFields = alertFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertWrapper) {
    writer.name(TypedItemAdapter.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
  }
}
