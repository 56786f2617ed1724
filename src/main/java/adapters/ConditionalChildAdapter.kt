/*
 * Converts a list-item object between JSON and SectionListItem, where the object's concrete
 * GraphQL type decides its contents. Reading makes a first pass that keeps only the type name. It
 * then rewinds and lets ContentEntryAdapter read the same object as a fragment, but only when the
 * type name is in a fixed list. Writing puts the type name and, if present, the fragment's fields
 * into one object.
 */
package adapters

import app.graphql5.ContentEntryAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql4.SectionListItem

object ConditionalChildAdapter : Adapter<SectionListItem> {
  private val RESPONSE_NAMES = listOf("".decrypt())
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionListItem {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a type name no fragment can be chosen, so reading stops here with
    // IllegalStateException rather than returning a half-built item.
    check(typename != null) {
      "".decrypt()
    }
    // Rewinding puts the reader back at the start of the object, so the fragment adapter sees
    // every field again, including those the loop skipped.
    reader.rewind()
    // A type name outside the listed types leaves the fragment null while still returning the
    // item.
    val sectionListPage = if (possibleTypes("".decrypt(), "".decrypt(), "".decrypt(), "".decrypt(), "".decrypt(), "".decrypt(), "".decrypt(), "".decrypt(), "".decrypt(), "".decrypt(), "".decrypt(), "".decrypt()).evaluate(customScalarAdapters.variables(), typename)) {
      ContentEntryAdapter.fromJson(reader, customScalarAdapters)
    } else {null}
    return SectionListItem(typename,
        sectionListPage)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SectionListItem,
  ) {
    writer.name("".decrypt())
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment writes its own fields into the current object next to the type name, so no
    // field name is written for it.
    value.pinotSectionListPage?.let { ContentEntryAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
