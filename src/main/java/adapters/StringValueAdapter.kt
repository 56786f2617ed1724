/*
 * Maps a TokenHolder to and from a JSON object with a single required string. The key comes from
 * TypedItemAdapter.decrypt applied to StringTable.lookup(7769), for reading and writing alike.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.TokenHolder
import unnamed.StringTable

object StringValueAdapter : Adapter<TokenHolder> {
  const val DEFAULT_CAPACITY: Int = 8

  private val selectNames: List<String> = listOf(
    TypedItemAdapter.decrypt(StringTable.lookup(7769)),
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenHolder {
    var token: String? = null
    while (true) {
      when (reader.selectName(selectNames)) {
        0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the token key never appeared, token!! throws NullPointerException.
    return TokenHolder(
      token = token!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TokenHolder) {
    // The key is computed again on every write instead of reusing selectNames. It must stay equal
    // to the lookup above for a written object to read back.
    writer.name(TypedItemAdapter.decrypt(StringTable.lookup(7769)))
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
