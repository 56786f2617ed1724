/*
 * Reads and writes AuthCode as a JSON object with one required string field. fromJson loops over
 * the object's keys until none in FIELD_NAMES is left, and toJson emits that field alone.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.AuthCode

// Reads AuthCode, the player's authorization code (its one field, a string).
object NameOnlyAdapter : Adapter<AuthCode> {
  private val FIELD_NAMES: List<String> = listOf(
    StringDecoder3.decrypt("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthCode {
    var code: String? = null
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        // StringAdapter does not accept a JSON null for the code.
        0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the object lacks the field, code stays null and !! then throws NullPointerException.
    return AuthCode(code!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthCode) {
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
