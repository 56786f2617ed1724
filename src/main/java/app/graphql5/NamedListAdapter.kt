/*
 * Maps NamedList to a JSON object with a name string and a list of ProfileHolder elements read by
 * DetailWrapperAdapter. fromJson accepts the two fields in either order, matching each by its
 * position in FIELD_NAMES. toJson always writes name first, then items.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

internal object NamedListAdapter : Adapter<NamedList> {
  private val FIELD_NAMES = listOf(EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString(""))

  const val VERSION = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedList {
    var items: List<ProfileHolder>? = null
    var name: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each element object before DetailWrapperAdapter reads it, and list()
        // applies that to every array entry.
        1 -> items = DetailWrapperAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    

    // Both fields are required; if either is missing, the !! throws a NullPointerException.
    return NamedList(
        name = name!!,
        items = items!!
    )}

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedList) {
    writer.name(EncodedStringAdapter.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name(EncodedStringAdapter.decodeString(""))
    DetailWrapperAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.items)
  }
}
