/*
 * Maps a JSON object with three fields onto RecurringEntry: a required string name, an optional
 * entry count and an optional nested object handled by ConditionalAdapter. fromJson reads the
 * fields by their index in FIELD_NAMES, and toJson writes the keys in that same order.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.RecurringEntry
import app.graphql4.RecurringState
import unnamed.StringTable

object ItemDetailsAdapter : Adapter<RecurringEntry> {
  /**
   * Index 0 is the name, 1 the count and 2 the nested state; the first key is looked up in
   * StringTable before it is decoded.
   */
  private val FIELD_NAMES = listOf(TypedItemAdapter.decrypt(StringTable.lookup(7764)), TypedItemAdapter.decrypt(""), TypedItemAdapter.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecurringEntry {
    var name: String? = null
    var userEntryCount: Int? = null
    var recurringState: RecurringState? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> userEntryCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> recurringState = ConditionalAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The name is required: if its field never appeared, name!! throws NullPointerException, while
    // an absent count or state simply stays null.
    return RecurringEntry(
      name = name!!,
      totalPlayerEntries = userEntryCount,
      recurringState = recurringState)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecurringEntry) {
    writer.name(TypedItemAdapter.decrypt(StringTable.lookup(7764)))
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name(TypedItemAdapter.decrypt(""))
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPlayerEntries)
    writer.name(TypedItemAdapter.decrypt(""))
    ConditionalAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.recurringState)
  }
}
