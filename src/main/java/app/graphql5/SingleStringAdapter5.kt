/*
 * Maps a JSON object that holds only a typename string to and from Typename, reading the single
 * name in KEYS and writing it back under the same name.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SingleStringAdapter5 : Adapter<Typename> {
  private val KEYS: List<String> = listOf(decodeString(""))

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Typename {
    var typename: String? = null
    while (true) {
      // Any result other than 0 ends the loop, and a repeated typename overwrites the earlier
      // value.
      when (reader.selectName(KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the typename never appeared, !! throws NullPointerException instead of building a
    // Typename with no value.
    return Typename(typename = typename!!)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Typename,
  ) {
    writer.name(decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Typename,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }
}
