/*
 * Reads and writes a ReasonHolder, an object with one nullable reason field whose value
 * StringScalarAdapterA converts to and from ChildEntity. Fields not in the response-name list are
 * skipped, and a missing reason field gives a holder with a null reason.
 */
package adapters

import app.adapters.StringScalarAdapterA
import app.graphql.ChildEntity
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import app.graphql4.ReasonHolder

object OptionalChildAdapter : Adapter<ReasonHolder> {
  private val RESPONSE_NAMES = listOf("".decrypt())
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReasonHolder {
    var reason: ChildEntity? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() maps a JSON null to a Kotlin null and otherwise calls StringScalarAdapterA.
        0 -> reason = StringScalarAdapterA.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ReasonHolder(reason)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReasonHolder,
  ) {
    writer.name("".decrypt())
    // A null reason is written as an explicit JSON null under the field name.
    StringScalarAdapterA.nullable().toJson(writer, customScalarAdapters, value.reason)
  }
}
