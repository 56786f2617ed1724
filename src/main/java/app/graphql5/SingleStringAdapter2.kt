/*
 * Reads and writes a PageId made of a single required id string, using the same decoded name in
 * both directions.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object SingleStringAdapter2 : Adapter<PageId> {
  private val FIELD_NAMES = listOf(EncodedStringAdapter.decodeString(StringTable.lookup(7790)))

  const val SIZE_HINT = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageId {
    var idVal: String? = null

    // The loop ends as soon as selectName returns anything other than 0.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> idVal = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    PageId.idParamName
    // A missing id makes `!!` throw NullPointerException.
    return PageId(idVal!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      PageId) {
    writer.name(EncodedStringAdapter.decodeString(StringTable.lookup(7790)))
    StringAdapter.toJson(writer, customScalarAdapters, `value`.id)
  }
}
