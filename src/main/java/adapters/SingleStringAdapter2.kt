/*
 * Converts NgpToken to and from a JSON object that carries one required string token.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.NgpToken
import unnamed.StringTable

object SingleStringAdapter2 : Adapter<NgpToken> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpToken {
    var token: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // When the token is missing, !! throws NullPointerException, so the token is never stored as
    // null.
    return NgpToken(
    	ngpToken = token!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpToken,
  ) {
    // The field name is looked up and decoded the same way as in RESPONSE_NAMES, so writing and
    // reading use one name; changing only one side breaks round trips.
    writer.name(StringDecoder3.decrypt(StringTable.lookup(7776)))
    StringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
  }

  private val RESPONSE_NAMES: List<String> = listOf<String>(
    StringDecoder3.decrypt(StringTable.lookup(7776)),
  )
}
