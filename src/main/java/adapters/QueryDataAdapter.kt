/*
 * Converts the top-level Data of the login configuration query between JSON and Kotlin. It has two
 * nullable fields: a login configuration object read by FourFieldAdapter, and a list of country
 * objects read by ThreeFieldValueAdapter. Unknown fields are skipped, and either field left out of
 * the response stays null in the result.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery.Data
import model.Country
import app.graphql4.LoginFlowInput

object QueryDataAdapter : Adapter<Data> {
  private val RESPONSE_NAMES = listOf("".decrypt(), "".decrypt())
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var ngpLoginConfiguration: LoginFlowInput? = null
    var countries: List<Country>? = null
    // selectName returns the index of the next known field and skips the others; at the end of the
    // object it returns -1, which ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ngpLoginConfiguration = FourFieldAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // For countries, obj() reads each element as a JSON object, list() reads the array, and
        // nullable() lets the whole array be null, though not its individual elements.
        1 -> countries = ThreeFieldValueAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(ngpLoginConfiguration, countries)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data,
  ) {
    // Both field names are always written, and null values become JSON nulls, so the output keeps
    // a fixed shape.
    writer.name("".decrypt())
    FourFieldAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpLoginConfiguration)
    writer.name("".decrypt())
    ThreeFieldValueAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.countries)
  }
}
