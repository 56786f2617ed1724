/*
 * Converts between RecordId and a JSON object with one required string id, using the key from
 * TypedItemAdapter.decrypt for both reading and writing.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.RecordId

object SingleStringAdapter3 : Adapter<RecordId> {
  private val FIELD_NAMES = listOf(TypedItemAdapter.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordId {
    var id: String? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the id field never appeared, id stays null and id!! throws NullPointerException, so every
    // RecordId built here has an id.
    return RecordId(
      id = id!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecordId) {
    writer.name(TypedItemAdapter.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.getId())
  }
}
