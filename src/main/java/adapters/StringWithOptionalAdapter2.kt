/*
 * Maps a two-field JSON object to EntriesPage, with a required name string and an optional nested
 * entries object handled by TitledFieldsAdapter. The order of names in FIELD_NAMES fixes which
 * index each when branch handles. toJson writes both fields in that same order.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.EntriesPage
import app.graphql4.LeaderboardEntries
import unnamed.StringTable

internal object StringWithOptionalAdapter2 : Adapter<EntriesPage> {
  /**
   * The position in this list is the index selectName returns: the first name is branch 0 and the
   * second is branch 1.
   */
  private val FIELD_NAMES = listOf(StringDecoder.decrypt(StringTable.lookup(7764)), StringDecoder.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntriesPage {
    var name: String? = null
    var moreEntries: LeaderboardEntries? = null

    // Fields may arrive in either order, because each pass matches one name and stores its value.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the nested object before TitledFieldsAdapter reads it, and nullable()
        // maps a JSON null to a null moreEntries.
        1 -> moreEntries = TitledFieldsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only name is asserted: a missing name throws NullPointerException, while a missing
    // moreEntries stays null.
    return EntriesPage(name!!, moreEntries)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntriesPage) {
    writer.name(StringDecoder.decrypt(StringTable.lookup(7764)))
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name(StringDecoder.decrypt(""))
    // moreEntries is always written under its name, as JSON null when absent.
    TitledFieldsAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
  }
}
