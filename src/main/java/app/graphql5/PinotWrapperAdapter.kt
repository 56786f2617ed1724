/*
 * Apollo adapter for PinotEntityRef, an object made of a type name plus fields that
 * IntListRefAdapter reads from the same JSON object. fromJson first scans for the type name, then
 * rewinds and hands the whole object to IntListRefAdapter. writeItem writes the type name and lets
 * IntListRefAdapter add its fields to the same object.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PinotWrapperAdapter : Adapter<PinotEntityRef> {
  private val FIELD_NAMES: List<String> = listOf(
      EncodedStringAdapter.decodeString("")
     )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotEntityRef {
    var typename: String? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
      else -> {
        // The type name is mandatory: reaching the end of the matched names without it throws
        // IllegalStateException before any rewind happens.
        if (typename == null) {
          throw IllegalStateException(EncodedStringAdapter.decodeString("").toString())
        }
        // Read the same object again for the nested fragment fields
        reader.rewind()
        // After the rewind, IntListRefAdapter starts again from the object's first field rather
        // than from where the type-name scan stopped.
        val pinotEntityConnection = IntListRefAdapter.fromJson(reader, customScalarAdapters)
        return PinotEntityRef(
          typename = typename,
          pinotEntityConnection = pinotEntityConnection
        )
      }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotEntityRef) {
    writeItem(writer, customScalarAdapters, value)
  }

  fun writeItem(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotEntityRef) {
    writer.name(EncodedStringAdapter.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // No separate begin or end of object is written here, so the nested adapter's fields land
    // beside the type name.
    IntListRefAdapter.toJson(writer, customScalarAdapters, value.pinotEntityConnection)
  }
}
