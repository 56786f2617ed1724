/*
 * Converts a SnapshotField to and from JSON. fromJson reads only the typename key, then rewinds so
 * NamedValueAdapter2 can parse the same object for the snapshotLite fragment. toJson writes the
 * typename first and then lets NamedValueAdapter2 add its fields to the same object, so both parts
 * share one JSON object.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql5.NamedValueAdapter2
import app.graphql4.SnapshotField

object ComponentHolderAdapter : Adapter<SnapshotField> {
  private val NAMES: List<String> = listOf(StringDecoder3.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapshotField {
    var typename: String? = null
    while (true) {
      // selectName gives the index of the matching entry in NAMES, and any other result ends the
      // loop.
      when (reader.selectName(NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing typename throws IllegalStateException before the rewind, so the delegate never
    // parses an object without one.
    check(typename != null) {
      StringDecoder3.decrypt("")
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    val snapshotLite = NamedValueAdapter2.fromJson(reader, customScalarAdapters)
    return SnapshotField(
        __typename = typename,
        snapshotLite = snapshotLite
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SnapshotField) {
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    NamedValueAdapter2.toJson(writer, customScalarAdapters, value.snapshotLite)
  }
}
