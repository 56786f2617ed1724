/*
 * Converts a SummaryData to and from a JSON object with five fields: a required key string, an
 * optional label and description, an optional list of ValueDataAdapter objects, and an optional
 * SingleObjectAdapter object. Reading accepts the fields in any order and fills locals by their
 * index in responseNames. Writing emits them in that same index order.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

object RecordAdapter4 : Adapter<SummaryData> {
  private val responseNames: List<String> =
      listOf(
          EncodedStringAdapter.decodeString(StringTable.getString(7790)),
          EncodedStringAdapter.decodeString(""),
          EncodedStringAdapter.decodeString(""),
          EncodedStringAdapter.decodeString(""),
          EncodedStringAdapter.decodeString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SummaryData {
    // The locals are declared in a different order from responseNames. The when branches, not this
    // declaration order, decide that index 0 fills key.
    var label: String? = null
    var description: String? = null
    var items: List<GradientConfig?>? = null
    var owner: ArtworkHolder? = null
    var key: String? = null
    // When selectName matches none of the five names the result is built, and key!! throws if the
    // key field was never read.
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null reads as a null list. A list such as [null, {...}] reads as two entries: the
        // first is null and the second is parsed by ValueDataAdapter inside its own object.
        3 -> items = ValueDataAdapter.obj().nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        4 -> owner = SingleObjectAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else ->
            return SummaryData(
                key!!,
                label,
                description,
                items,
                owner,
            )
      }
    }
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SummaryData
  ) {
    // The key is written first with the non-null StringAdapter. The remaining four fields use
    // nullable adapters, so their names are written even when the values are null.
    writer.name(EncodedStringAdapter.decodeString(StringTable.getString(7790)))
    StringAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.name(EncodedStringAdapter.decodeString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name(EncodedStringAdapter.decodeString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name(EncodedStringAdapter.decodeString(""))
    ValueDataAdapter.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.items)
    writer.name(EncodedStringAdapter.decodeString(""))
    SingleObjectAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
  }
}
