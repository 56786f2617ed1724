/*
 * Apollo adapter that converts ItemData to and from a JSON object with six fields: two required
 * strings, one optional string, and three optional nested objects handled by IntStringPairAdapter,
 * ConditionalAdapter and ListingAdapter. fromJson fills local variables field by field and builds
 * ItemData once the reader has no further matching names. writeItem writes the same six fields in
 * the order FIELD_NAMES lists them.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

object ItemDetailAdapter : Adapter<ItemData> {
  /**
   * Each name's position fixes which branch of fromJson reads it, so this list and the when
   * indices must stay in step. Two entries come from StringTable lookups, and writeItem uses the
   * same lookups for those fields.
   */
  private val FIELD_NAMES: List<String> = listOf(
      EncodedStringAdapter.decodeString(""),
      EncodedStringAdapter.decodeString(StringTable.lookup(7790)),
      EncodedStringAdapter.decodeString(""),
      EncodedStringAdapter.decodeString(""),
      EncodedStringAdapter.decodeString(""),
      EncodedStringAdapter.decodeString(StringTable.lookup(7808))
     )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItemData {
    var key: String? = null
    var title: String? = null
    var subtitle: String? = null
    var owner: TrackFeature? = null
    var meta: HeadlineSectionRef? = null
    var stats: Connection? = null
    loop@ while(true) {
      val selectName = reader.selectName(FIELD_NAMES)
      when (selectName) {
        0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> owner = IntStringPairAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // obj(true) asks Apollo to buffer the nested object before ConditionalAdapter reads it.
        // This lets an adapter that rewinds read the object more than once. writeItem uses the
        // same flag.
        4 -> meta = ConditionalAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        5 -> stats = ListingAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // key and title are required, so if either is absent the !! throws NullPointerException; the
    // other four fields fall back to null.
    return ItemData(key!!, title!!, subtitle, owner, meta, stats)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItemData) {
    writeItem(writer, customScalarAdapters, value)
  }

  fun writeItem(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItemData) {
    writer.name(EncodedStringAdapter.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.name(EncodedStringAdapter.decodeString(StringTable.lookup(7790)))
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name(EncodedStringAdapter.decodeString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
    writer.name(EncodedStringAdapter.decodeString(""))
    IntStringPairAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
    writer.name(EncodedStringAdapter.decodeString(""))
    ConditionalAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.meta)
    writer.name(EncodedStringAdapter.decodeString(StringTable.lookup(7808)))
    ListingAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.stats)
  }
}
