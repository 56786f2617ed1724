/*
 * Converts VendPlayerAuthorizationCodeData, which wraps one required object field, to and from
 * JSON. The field's value goes through ConditionalTwoFragmentsAdapter wrapped by obj(true), so it
 * is read and written as a nested JSON object with buffering enabled. Reading and writing use the
 * same single decrypted name.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql4.VendPlayerAuthorizationCodeData
import app.graphql4.VendPlayerAuthorizationCodeField

object WrappedObjectAdapter : Adapter<VendPlayerAuthorizationCodeData> {
  private val FIELD_NAMES = listOf(decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VendPlayerAuthorizationCodeData {
    var vendPlayerAuthorizationCode: VendPlayerAuthorizationCodeField? = null

    // Only index 0 stores a value, and the loop ends on any other result from selectName.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> vendPlayerAuthorizationCode = ConditionalTwoFragmentsAdapter.obj(true).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // Throws NullPointerException through !! if the field was absent from the object.
    return VendPlayerAuthorizationCodeData(vendPlayerAuthorizationCode!!)
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: VendPlayerAuthorizationCodeData) {
    // Writes one name followed by the nested object; the outer object is opened and closed by the
    // caller.
    writer.name(decrypt(""))
    ConditionalTwoFragmentsAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpVendPlayerAuthorizationCode)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: VendPlayerAuthorizationCodeData) {
    writeValue(writer, customScalarAdapters, value)
  }

  const val SIZE = 8
}
