/*
 * Maps a one-field JSON object to AccessCheckData. The nested access object, which may be null, is
 * delegated to TwoOptionalFragmentsAdapter.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.AccessCheckData
import app.graphql4.AccessResult

internal object SingleOptionalAdapter : Adapter<AccessCheckData> {
  private val FIELD_NAMES = listOf(StringDecoder.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessCheckData {
    var access: AccessResult? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj(true) buffers the nested object so that TwoOptionalFragmentsAdapter can rewind
        // within it. nullable() returns null for a JSON null.
        0 -> access = TwoOptionalFragmentsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An absent field gives AccessCheckData with a null access instead of an error.
    return AccessCheckData(access)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessCheckData) {
    writer.name(StringDecoder.decrypt(""))
    // The same wrapped adapter writes access, so a null value is emitted as JSON null.
    TwoOptionalFragmentsAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.access)
  }
}
