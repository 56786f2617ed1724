/*
 * Converts the handle-availability query's data to UpiHandleData and back. Its only field is an
 * optional object, handed to TypedContentAdapter and read from a buffered copy.
 */
package adapters

import app.graphql4.UpiHandleData
import app.graphql4.UpiHandleResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Response data of SingleStringQuery2: the handle-availability result (TypedContentAdapter).
object OperationDataAdapter : Adapter<Query.Data> {
  private val RESPONSE_NAMES = listOf(decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Query.Data {
    var availability: UpiHandleResult? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null and a missing field both yield a null result rather than an error.
        0 -> availability = TypedContentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UpiHandleData(availability)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Query.Data) {
    // RESPONSE_NAMES[0] is the same name fromJson matches, so writing and reading stay paired.
    writer.name(RESPONSE_NAMES[0])
    // This cast throws for any Query.Data that is not UpiHandleData.
    TypedContentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, (value as UpiHandleData).upiHandleAvailability)
  }
}
