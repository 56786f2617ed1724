/*
 * Reads and writes AutoLoginTokenData as a JSON object with one required string field,
 * createAutoLoginToken.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.AutoLoginTokenData

internal object SingleStringAdapter : Adapter<AutoLoginTokenData> {
      private val NAMES: List<String> = listOf(
    StringDecoder3.decrypt(""), 
  )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutoLoginTokenData {
    var createAutoLoginToken: String? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        // StringAdapter reads a non-null string, so this field is expected to hold a JSON string.
        0 -> createAutoLoginToken = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the field never appears, !! throws a NullPointerException instead of building the object
    // with a null token.
    return AutoLoginTokenData(
      createAutoLoginToken = createAutoLoginToken!!
    )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AutoLoginTokenData) {
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.createAutoLoginToken)
      }

}
