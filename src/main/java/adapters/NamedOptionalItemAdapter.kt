/*
 * Converts between a JSON object and EntriesPage2, which holds a required name string and an
 * optional nested LeaderboardEntriesNode. The two keys of RESPONSE_NAMES are matched by index,
 * with 0 feeding name and 1 feeding moreEntries, and toJson writes them in that same order.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.EntriesPage2
import app.graphql4.LeaderboardEntriesNode
import unnamed.StringTable

object NamedOptionalItemAdapter : Adapter<EntriesPage2> {
    private val RESPONSE_NAMES: List<String> = listOf(TypedItemAdapter.decrypt(StringTable.lookup(7764)), TypedItemAdapter.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntriesPage2 {
      var name: String? = null
      var moreEntries: LeaderboardEntriesNode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null here leaves moreEntries null, while a present object is buffered by
          // obj(true) and decoded by NamedValueAdapter.
          1 -> moreEntries = NamedValueAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the name key is absent, name!! throws a NullPointerException, while a missing
      // moreEntries key is accepted.
      return EntriesPage2(
        name = name!!,
        moreEntries = moreEntries
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EntriesPage2) {
      writer.name(TypedItemAdapter.decrypt(StringTable.lookup(7764)))
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name(TypedItemAdapter.decrypt(""))
      NamedValueAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
    }
  }
