/*
 * Converts a ProfileFragmentData to and from a JSON object. fromJson reads two fields by their
 * position in fieldNames. It then rewinds the reader and has RecordAdapter5 read the same object
 * again to build the profile part. toJson writes the two fields and then lets RecordAdapter5 write
 * its own fields into the same open object.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ContentEntryAdapter : Adapter<ProfileFragmentData> {
  /**
   * selectName returns an index into this list, so index 0 fills name and index 1 fills meta;
   * toJson writes the names in this same order.
   */
  private val fieldNames: List<String> = listOf(StringDecoder.decode(""), StringDecoder.decode(""))

  public override fun fromJson(
    reader: JsonReader,
    customAdapter: CustomScalarAdapters,
  ): ProfileFragmentData {
    var name: String? = null

    var meta: EdgeConnection? = null

    // The loop ends on any selectName result other than 0 or 1; if a field repeats, its later
    // value replaces the earlier one.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> name = StringAdapter.fromJson(reader, customAdapter)
        1 -> meta =
            IntListItemAdapter.obj().nullable().fromJson(reader, customAdapter)
        else -> break
      }
    }
    // name is required and is checked before the second pass, while meta may stay null when absent
    // or JSON null.
    if (name == null) throw IllegalStateException(StringDecoder.decode("").toString())
    // The fragment is read from the same object again.
    reader.rewind()
    val profile = RecordAdapter5.fromJson(reader, customAdapter)
    return ProfileFragmentData(name = name, meta = meta, profile = profile)
  }

  public override fun toJson(
    writer: JsonWriter,
    customAdapter: CustomScalarAdapters,
    `value`: ProfileFragmentData,
  ) {
    writer.name(StringDecoder.decode(""))
    StringAdapter.toJson(writer, customAdapter, value.name)
    writer.name(StringDecoder.decode(""))
    IntListItemAdapter.obj().nullable().toJson(writer, customAdapter, value.meta)
    // No field name is written before this call, so RecordAdapter5's fields go into the current
    // object rather than a nested one.
    RecordAdapter5.toJson(writer, customAdapter, value.profile)
  }
}
