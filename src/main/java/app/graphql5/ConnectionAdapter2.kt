/*
 * Converts a PageContentFragment to and from Apollo JSON. fromJson reads five named fields in one
 * pass, then rewinds the reader so RootDataAdapter can read the same object again for the media
 * part. toJson writes the five fields and then lets RootDataAdapter add its own field to the
 * object the caller has opened.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

object ConnectionAdapter2 : Adapter<PageContentFragment> {
  const val VERSION = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageContentFragment {
    var title: kotlin.String? = null
    var count: kotlin.Int? = null
    var slug: kotlin.String? = null
    var subtitle: kotlin.String? = null
    var items:
        List<DisplayName?>? = null
    var media: RefData? = null

    while (true) {
      // selectName gives the index of the next key in NAMES, so the branch numbers must stay in
      // NAMES order; any other result ends the loop.
      when (reader.selectName(NAMES)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The items value is a nullable list whose elements are nullable objects read by
        // NullableStringValueAdapter2.
        4 -> items = NullableStringValueAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val __title = title
    // A missing title throws IllegalStateException here, while a missing count or slug only fails
    // at the !! below with NullPointerException.
    checkNotNull(__title) {
      EncodedStringAdapter.decodeString("")
    }
    // Rewinding puts the reader back at the start of the object, so RootDataAdapter sees every
    // key, not only what the loop left unread.
    reader.rewind()
    media = RootDataAdapter.fromJson(reader, customScalarAdapters)
    return PageContentFragment(title = __title, count = count!!, slug = slug!!, subtitle = subtitle,
        items = items, media = media)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageContentFragment
  ) {
    writer.name(NAMES[0])
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name(NAMES[1])
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
    writer.name(NAMES[2])
    StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    writer.name(NAMES[3])
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
    writer.name(NAMES[4])
    NullableStringValueAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
    RootDataAdapter.toJson(writer, customScalarAdapters,value.media)
  }

  private val NAMES: List<String> = listOf(
    EncodedStringAdapter.decodeString(""),
    EncodedStringAdapter.decodeString(""),
    EncodedStringAdapter.decodeString(""),
    EncodedStringAdapter.decodeString(StringTable.lookup(7799)),
    EncodedStringAdapter.decodeString(StringTable.lookup(7800)),
  )
}
